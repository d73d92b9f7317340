// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class SizeKt {
    public static androidx.compose.ui.Modifier o(Object p0) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier c(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static Object FillWholeMaxSize;
    public static androidx.compose.ui.Modifier d(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    /**
     * The fraction is ignored; Compose appends an element that fills that share of the maximum
     * width.
     */
    public static androidx.compose.ui.Modifier fillMaxWidth(Object modifier, float fraction) {
        return H0.o_2.pass(modifier);
    }
    public static androidx.compose.ui.Modifier p(Object modifier, int mask) {
        return H0.o_2.pass(modifier);
    }
    /** size(width, height): nothing is laid out, so the modifier stays as it is. */
    public static androidx.compose.ui.Modifier k(Object modifier, float width, float height) {
        return H0.o_2.pass(modifier);
    }
}
