// Stand-in for Jetpack Compose.
package q1;

public class g_2 {
    public g_2() {
    }
    public g_2(String p0, Object p1) {
    }
    public g_2(String p0) {
    }
    public static int B;
    public q1.g_2 a;
}
