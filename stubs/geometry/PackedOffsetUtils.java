// Stand-in for Jetpack Compose (ui.geometry): Offset helpers on packed offsets (x's float bits in the upper 32 bits).
package geometry;

public final class PackedOffsetUtils {
    private PackedOffsetUtils() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static String describe(long offset) {
        return "Offset(" + Float.intBitsToFloat((int) (offset >>> 32)) + ", " + Float.intBitsToFloat((int) offset) + ")";
    }
}
