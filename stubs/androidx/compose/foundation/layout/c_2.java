// Stand-in for Jetpack Compose.
package androidx.compose.foundation.layout;

public class c_2 {
    public static final androidx.compose.foundation.layout.FillElement c = new androidx.compose.foundation.layout.FillElement();
    public static sync.singleflight.ComposeModifier m(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier j(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier c(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier b(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier m(Object p0, int p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier i(Object p0, float p1, float p2, float p3, float p4, int p5) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier o(Object p0) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier d(Object p0, float p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier f(Object p0, float p1, float p2, int p3) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier p(Object p0, int p1) {
        return H0.o_2.pass(p0);
    }
    public static sync.singleflight.ComposeModifier q(Object p0, int p1) {
        return H0.o_2.pass(p0);
    }
}
