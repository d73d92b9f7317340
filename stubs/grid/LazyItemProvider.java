// Stand-in for Jetpack Compose (foundation.lazy.grid's LazyGridSemanticState), under the word name
// this app's code gives it: the grid state its semantics read.
package grid;

public class LazyItemProvider {
    public final GridState state;

    public LazyItemProvider(GridState state) {
        this.state = state;
    }
}
