// Stand-in for Jetpack Compose.
package q1;

public class Q_2 {
    public static int c;
    public static long b;
    public static boolean a(long p0, Object p1) {
        return false;
    }
}
