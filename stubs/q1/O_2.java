// Stand-in for Jetpack Compose.
package q1;

public class O_2 {
    public int b;
    public long i(int p0) {
        return 0L;
    }
    public static Object a(int p0) {
        return null;
    }
}
