// Stand-in for Jetpack Compose.
package t0;

public class j {
    public static final g0.K_2 a = new g0.K_2();
    /** The button's rounded shape: corners of p0 percent (or p1 dp). */
    public static app.coroutines.ButtonShape b(int p0, float p1) {
        return new app.coroutines.ButtonShape(p0, p1);
    }
    public static t0.i_2 a(long p0, long p1, long p2, long p3, androidx.compose.runtime.k_2 p4, int p5) {
        return new t0.i_2();
    }
}
