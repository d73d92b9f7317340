// Stand-in for Jetpack Compose.
package b6;

public class u0_2 {
    public static float r(androidx.compose.runtime.Composer p0, int p1) {
        return 0f;
    }
    public static float k(float p0, float p1, float p2) {
        return 0f;
    }
    public static Object D(androidx.compose.runtime.Composer p0) {
        return null;
    }
    public static Object H(Object p0, Object p1) {
        return null;
    }
}
