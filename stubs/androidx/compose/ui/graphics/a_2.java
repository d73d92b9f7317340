// Stand-in for Jetpack Compose.
package androidx.compose.ui.graphics;

public class a_2 {
    public static H0.r_2 b(Object p0, float p1, float p2, float p3, float p4, Object p5, boolean p6, int p7) {
        return null;
    }
}
