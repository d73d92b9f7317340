// Stand-in for Jetpack Compose (ui.geometry.Offset), under the word name this app's code gives it:
// an offset packed as x in the high and y in the low 32 bits, as float bits.
package geometry;

public final class Offset {
    private Offset() {
    }

    /** copy(x, y) with defaults: bit 0 of mask keeps x, bit 1 keeps y. */
    public static long copy(long packed, float value, int mask) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : value;
        float y = (mask & 1) != 0 ? value : Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
