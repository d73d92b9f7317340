// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class SizeKt {
    public static sync.singleflight.ComposeModifier o(Object p0) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier c(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static Object FillWholeMaxSize;
    public static sync.singleflight.ComposeModifier d(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
}
