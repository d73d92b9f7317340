// Stand-in for Jetpack Compose (ui.unit): IntSize helpers on packed sizes (width in the upper 32 bits, height in the lower).
package geometry;

public final class PackedSizeUtils {
    private PackedSizeUtils() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static String describe(long size) {
        return (int) (size >> 32) + " x " + (int) size;
    }
}
