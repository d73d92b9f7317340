// Stand-in for Jetpack Compose.
package H1;

public class o_2 {
    public static boolean a(long p0, long p1) {
        return false;
    }
    public static Object b;
    public static String d(long p0) {
        return null;
    }
    public static Object c;
    public static Object c(long p0) {
        return null;
    }
}
