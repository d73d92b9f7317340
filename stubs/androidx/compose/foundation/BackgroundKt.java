// Stand-in for Jetpack Compose.
package androidx.compose.foundation;

public class BackgroundKt {
    public static androidx.compose.ui.Modifier b(Object p0, long p1, Object p2) {
        return H0.o_2.pass(p0);
    }
}
