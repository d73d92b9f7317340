// Stand-in for Jetpack Compose (foundation.lazy.grid's LazyGridBeyondBoundsState), under the word
// name this app's code gives it: the grid state it reads.
package grid;

public class GridBeyondBoundsState {
    public final GridState state;

    public GridBeyondBoundsState(GridState state) {
        this.state = state;
    }
}
