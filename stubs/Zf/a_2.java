// Stand-in for Jetpack Compose.
package Zf;

public class a_2 {
    public static String s(androidx.compose.runtime.Composer p0, int p1) {
        return null;
    }
    public static String r(int p0, Object p1, androidx.compose.runtime.Composer p2) {
        return null;
    }
}
