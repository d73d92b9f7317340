// Stand-in for Jetpack Compose.
package H1;

public class h_2 {
    public static float b(long p0) {
        return 0f;
    }
    public static float a(long p0) {
        return 0f;
    }
}
