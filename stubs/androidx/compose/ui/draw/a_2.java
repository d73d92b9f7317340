// Stand-in for Jetpack Compose.
package androidx.compose.ui.draw;

/**
 * Ignores p1 and returns H0.o_2.pass(p0).
 */
public class a_2 {
    public static androidx.compose.ui.Modifier a(Object p0, kotlin.jvm.functions.Function1 p1) {
        return H0.o_2.pass(p0);
    }
}
