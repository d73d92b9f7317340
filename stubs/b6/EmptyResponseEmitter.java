// Stand-in for Jetpack Compose.
package b6;

public class EmptyResponseEmitter {
    public static float r(androidx.compose.runtime.k_2 p0, int p1) {
        return 0f;
    }
}
