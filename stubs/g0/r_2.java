// Stand-in for Jetpack Compose.
package g0;

public class r_2 {
    public static g0.s_2 a(Object p0, Object p1, androidx.compose.runtime.k_2 p2, int p3) {
        return new g0.s_2();
    }
}
