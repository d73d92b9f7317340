// Stand-in for Jetpack Compose.
package androidx.compose.foundation;

public class a_2 {
    public static androidx.compose.ui.Modifier e(Object p0, Object p1, kotlin.jvm.functions.Function0 p2, int p3) {
        return H0.o_2.click(p0, p2);
    }
    public static androidx.compose.ui.Modifier d(Object p0, Object p1, Object p2, boolean p3, Object p4, kotlin.jvm.functions.Function0 p5, int p6) {
        // Only the modifier and the action reach H0.o_2.click. The boolean and the other four
        // arguments go unused.
        return H0.o_2.click(p0, p5);
    }
    public static androidx.compose.ui.Modifier a(Object p0, String p1) {
        return H0.o_2.pass(p0);
    }
    /** Modifier.background(brush): a gradient background, which draws nothing here. */
    public static androidx.compose.ui.Modifier a(Object modifier, O0.z brush) {
        return H0.o_2.pass(modifier);
    }
    public static Object a;
    public static androidx.compose.ui.Modifier b(Object p0, long p1, Object p2) {
        return H0.o_2.pass(p0);
    }
    public androidx.compose.ui.Modifier a(Object p0, Object p1) {
        return H0.o_2.pass(p0);
    }
    /** Modifier.scrollable with overscroll: nothing scrolls here, the modifier stays as it is. */
    public static androidx.compose.ui.Modifier j(Object modifier, Object state, Object orientation, boolean enabled,
            Object flingBehavior, Object interactionSource, boolean reverseDirection, Object overscroll) {
        return H0.o_2.pass(modifier);
    }
}
