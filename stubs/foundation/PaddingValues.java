// Stand-in for Jetpack Compose, under the word name this app's code uses.
package foundation;

public class PaddingValues {
    public PaddingValues() {
    }
    public PaddingValues(float p0, float p1, float p2, float p3) {
    }
}
