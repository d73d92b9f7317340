// Stand-in for Jetpack Compose.
package N0;

public class b_2 {
    public static Object a;
    public static Object e(long p0, long p1) {
        return null;
    }
}
