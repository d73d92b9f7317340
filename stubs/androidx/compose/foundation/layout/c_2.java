// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class c_2 {
    public static final androidx.compose.foundation.layout.FillElement c = new androidx.compose.foundation.layout.FillElement();
    public static androidx.compose.ui.Modifier m(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier j(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier c(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier b(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier m(Object p0, int p1) {
        return H0.o_2.pass(p0);
    }
    /**
     * All four floats and the int mask are ignored here, so none of these bounds reaches a layout.
     */
    public static androidx.compose.ui.Modifier i(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier o(Object p0) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier d(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier f(Object p0, float p1, float p2, int p3) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier p(Object p0, int p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier q(Object p0, int p1) {
        return H0.o_2.pass(p0);
    }
    /** Modifier.sizeIn(minWidth, minHeight): a size floor, which changes nothing here. */
    public static androidx.compose.ui.Modifier e(Object modifier, float minWidth, float minHeight) {
        return H0.o_2.pass(modifier);
    }
}
