// Stand-in for Jetpack Compose.
package O0;

public class p_2 {
    public static long e;
    public static boolean c(long p0, long p1) {
        return false;
    }
    public Object a;
    public static int j_2;
    public static String i(long p0) {
        return null;
    }
    public static long b;
    public static long h;
    public static long c;
    public static long i;
}
