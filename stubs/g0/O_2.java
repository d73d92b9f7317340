// Stand-in for Jetpack Compose.
package g0;

public class O_2 {
    public static g0.Q_2 a(Object p0, Object p1, androidx.compose.runtime.Composer p2, int p3) {
        return null;
    }
}
