// Stand-in for Jetpack Compose.
package m0;

public class e_2 {
    public static void a(int p0) {
    }
    public static final m0.d_2 a = new m0.d_2();
    public static void a(float p0) {
    }
    public static Object b(float p0, float p1) {
        return null;
    }
}
