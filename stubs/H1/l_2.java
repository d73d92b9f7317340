// Stand-in for Jetpack Compose.
package H1;

public class l_2 {
    /** The packed value (an IntSize or offset, two ints in one long). */
    public long a;
    public static boolean a(long p0, long p1) {
        return false;
    }
}
