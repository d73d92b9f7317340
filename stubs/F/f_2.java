// Stand-in for an R8-merged class under its minified name: CameraX's main-thread executor holder
// (a_3 holds the one main-thread executor), Jetpack Compose's Modifier.border (g), which draws
// nothing here since nothing is drawn, so it hands the modifier back, and the autofill hints of a
// content type (w).
package F;

public final class f_2 {
    private f_2() {
    }

    public static volatile d_2 a_3;

    /** Modifier.border(width, color, shape). */
    public static androidx.compose.ui.Modifier g(Object modifier, Object width, Object color, Object shape) {
        return H0.o_2.pass(modifier);
    }

    /** The autofill hints of a content type, or null for none. */
    public static String[] w(I0.m_2 contentType) {
        return contentType == null ? null : contentType.a;
    }
}
