// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class PaddingKt {
    public static androidx.compose.ui.Modifier f(Object p0, float p1, float p2, int p3) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier h(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier e(Object p0, float p1, float p2) {
        return H0.o_2.pass(p0);
    }
    /** padding(all): the modifier as it is, since nothing is laid out. */
    public static androidx.compose.ui.Modifier d(Object modifier, float all) {
        return H0.o_2.pass(modifier);
    }
    /** padding(paddingValues): nothing is laid out, so the modifier stays as it is. */
    public static androidx.compose.ui.Modifier padding(Object modifier, Object paddingValues) {
        return H0.o_2.pass(modifier);
    }
}
