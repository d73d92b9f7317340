// Stand-in for Jetpack Compose.
package X0;

public class a_2 {
    public static void v(int p0, androidx.compose.runtime.Composer p1, int p2, Object p3) {
    }
}
