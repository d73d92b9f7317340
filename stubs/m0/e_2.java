// Stand-in for Jetpack Compose (foundation.shape): RoundedCornerShape factories; shapes are plain values.
package m0;

public class e_2 {
    public static final m0.d_2 a = new m0.d_2();

    public static m0.d_2 a(int percent) {
        return a;
    }

    public static m0.d_2 a(float size) {
        return a;
    }

    public static m0.d_2 b(float p0, float p1) {
        return a;
    }
}
