// Stand-in for Jetpack Compose.
package g0;

public class O_2 {
    public static g0.Q_2 a(Object p0, Object p1, androidx.compose.runtime.k_2 p2, int p3) {
        return new g0.Q_2();
    }
}
