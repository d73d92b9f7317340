// Stand-in for Jetpack Compose.
package androidx.compose.ui.graphics;

/**
 * Every argument but p0 is ignored; only H0.o_2.pass(p0) is returned.
 */
public class a_2 {
    public static androidx.compose.ui.Modifier b(Object p0, float p1, float p2, float p3, float p4, Object p5, boolean p6, int p7) {
        return H0.o_2.pass(p0);
    }
}
