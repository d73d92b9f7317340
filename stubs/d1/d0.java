// Stand-in for Jetpack Compose.
package d1;

public class d0 {
    public static Object a(Object p0, Object p1, Object p2, androidx.compose.runtime.Composer p3, int p4) {
        return null;
    }
}
