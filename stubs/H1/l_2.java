// Stand-in for Jetpack Compose.
package H1;

public class l_2 {
    public static Object a;
    public static boolean a(long p0, long p1) {
        return false;
    }
}
