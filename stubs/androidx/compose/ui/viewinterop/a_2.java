// Stand-in for Jetpack Compose.
package androidx.compose.ui.viewinterop;

public class a_2 {
    public static void b(kotlin.jvm.functions.Function1 p0, Object p1, Object p2, androidx.compose.runtime.Composer p3, int p4, int p5) {
    }
}
