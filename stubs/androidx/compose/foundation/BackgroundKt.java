// Stand-in for Jetpack Compose.
package androidx.compose.foundation;

public class BackgroundKt {
    public static H0.r_2 b(Object p0, long p1, Object p2) {
        return null;
    }
}
