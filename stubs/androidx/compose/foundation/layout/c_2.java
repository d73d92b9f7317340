// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class c_2 {
    public static final androidx.compose.foundation.layout.FillElement c = new androidx.compose.foundation.layout.FillElement();
    public static void m(Object p0, float p1) {
    }
    public static H0.r_2 j(Object p0, float p1) {
        return null;
    }
    public static H0.r_2 c(Object p0, float p1) {
        return null;
    }
    public static H0.r_2 b(Object p0, float p1) {
        return null;
    }
    public static void m(Object p0, int p1) {
    }
    public static H0.r_2 i(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return null;
    }
    public static void o(Object p0) {
    }
    public static H0.r_2 d(Object p0, float p1) {
        return null;
    }
    public static Object f(Object p0, float p1, float p2, int p3) {
        return null;
    }
    public static Object p(Object p0, int p1) {
        return null;
    }
    public static H0.r_2 q(Object p0, int p1) {
        return null;
    }
}
