// Stand-in for Jetpack Compose.
package E;

public class p_2 {
    public static void o(Object p0, int p1, androidx.compose.runtime.Composer p2, int p3) {
    }
    public static void O(Object p0) {
    }
}
