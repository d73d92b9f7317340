// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class b_2 {
    public static androidx.compose.ui.Modifier c(Object p0, Object p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier f(Object p0, float p1, float p2, int p3) {
        return H0.o_2.pass(p0);
    }
    public static g0.K_2 a(int p0, float p1) {
        return null;
    }
    public static androidx.compose.ui.Modifier d(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier h(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return H0.o_2.pass(p0);
    }
    /** padding(horizontal, vertical): nothing is laid out, so the modifier stays as it is. */
    public static androidx.compose.ui.Modifier e(Object modifier, float horizontal, float vertical) {
        return H0.o_2.pass(modifier);
    }
}
