// Stand-in for Jetpack Compose.
package q1;

public class t_2 {
    public static Object a;
    public static long b(int p0, int p1) {
        return 0L;
    }
}
