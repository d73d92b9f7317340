// Stand-in for Jetpack Compose.
package N0;

public class e_2 {
    /** packed size */
    public long a;

    public static boolean e(long size) {
        return false;
    }

    public static Object b(long size) {
        return null;
    }
}
