// Stand-in for Jetpack Compose (foundation and ui.autofill): the border modifier and the autofill hints of a
// content type, under their minified holder. A border draws nothing here (the stand-in has no drawing).
package F;

import androidx.compose.ui.Modifier;

public final class f_2 {
    /** border(width, color, shape): the modifier, unchanged. */
    public static Modifier g(Object modifier, float width, long color, Object shape) {
        return H0.o_2.pass(modifier);
    }

    /** The autofill hints of a content type, or null for none. */
    public static String[] w(I0.m_2 contentType) {
        return contentType == null ? null : contentType.a;
    }
}
