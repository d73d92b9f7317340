// Stand-in for Jetpack Compose.
package g0;

public class o_2 {
    public static d1.K_2 d(Object p0, boolean p1) {
        return null;
    }
    public static void a(Object p0, androidx.compose.runtime.Composer p1, int p2) {
    }
}
