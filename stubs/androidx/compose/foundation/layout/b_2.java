// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class b_2 {
    public static Object c(Object p0, Object p1) {
        return null;
    }
    public static H0.r_2 f(Object p0, float p1, float p2, int p3) {
        return null;
    }
    public static g0.K_2 a(int p0, float p1) {
        return null;
    }
    public static H0.r_2 d(Object p0, float p1) {
        return null;
    }
    public static H0.r_2 h(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return null;
    }
}
