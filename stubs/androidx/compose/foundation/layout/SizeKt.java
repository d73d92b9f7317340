// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class SizeKt {
    public static H0.r_2 o(Object p0) {
        return null;
    }
    public static H0.r_2 c(Object p0, float p1) {
        return null;
    }
    public static Object FillWholeMaxSize;
    public static H0.r_2 d(Object p0, float p1) {
        return null;
    }
}
