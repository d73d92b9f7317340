// Stand-in for Jetpack Compose.
package g0;

public class d_2 {
    public static void a(Object p0, androidx.compose.runtime.k_2 p1) {
    }
}
