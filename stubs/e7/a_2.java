// Stand-in for Jetpack Compose.
package e7;

public class a_2 {
    public static long C(int p0) {
        return 0L;
    }
    public static long J(float p0, long p1) {
        return 0L;
    }
}
