// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class PaddingKt {
    public static H0.r_2 f(Object p0, float p1, float p2, int p3) {
        return null;
    }
    public static H0.r_2 h(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return null;
    }
    public static H0.r_2 e(Object p0, float p1, float p2) {
        return null;
    }
}
