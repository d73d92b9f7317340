// Stand-in for Jetpack Compose.
package N0;

public class e_2 {
    /** packed size */
    public long a;

    /** The width of a packed size (its upper 32 bits hold the float). */
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public static boolean e(long size) {
        return false;
    }

    /** The height of a packed size (its lower 32 bits hold the float). */
    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }
}
