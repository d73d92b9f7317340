// Stand-in for Jetpack Compose.
package g0;

public class o_2 {
    /** Box's measure policy: it measures nothing, as the stand-in does no layout. */
    public static d1.K_2 d(Object p0, boolean p1) {
        return new d1.K_2() {
        };
    }
    public static void a(Object p0, androidx.compose.runtime.k_2 p1, int p2) {
    }
}
