// Stand-in for Jetpack Compose.
package androidx.compose.ui.draw;

public class a_2 {
    public static H0.r_2 a(Object p0, kotlin.jvm.functions.Function1 p1) {
        return null;
    }
}
