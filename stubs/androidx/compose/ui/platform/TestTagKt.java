// Stand-in for Jetpack Compose.
package androidx.compose.ui.platform;

public class TestTagKt {
    public static H0.r_2 a(Object p0, String p1) {
        return null;
    }
}
