// Stand-in for Jetpack Compose.
package androidx.compose.ui.platform;

/**
 * The tag is dropped here, unlike Compose's testTag, which attaches it.
 */
public class TestTagKt {
    public static androidx.compose.ui.Modifier a(Object p0, String p1) {
        return H0.o_2.pass(p0);
    }
    public static androidx.compose.ui.Modifier testTag(Object modifier, String tag) {
        return a(modifier, tag);
    }
}
