// Stand-in for Jetpack Compose.
package j0;

public class i_2 {
    public j0.x_2 state;
    public j0.h_2 intervalContent;
    public N9.a_2 keyIndexMap;

    public i_2() {
    }

    /** LazyListItemProviderImpl: the list state, its interval content and the keys near the viewport. */
    public i_2(j0.x_2 state, j0.h_2 intervalContent, N9.a_2 keyIndexMap) {
        this.state = state;
        this.intervalContent = intervalContent;
        this.keyIndexMap = keyIndexMap;
    }
}
