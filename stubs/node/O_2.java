// Stand-in for Jetpack Compose.
package node;

public class O_2 {
    public static Object v0() {
        return null;
    }
    public q1.x_2 b;
    public float d(int p0) {
        return 0f;
    }
    public float e(int p0) {
        return 0f;
    }
    public long Z;
}
