// Stand-in for Jetpack Compose.
package g0;

public class g_2 {
    public g_2() {
    }
    public g_2(int p0) {
    }
}
