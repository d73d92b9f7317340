// Stand-in for Jetpack Compose (ui.geometry.Size), under the word name this app's code gives it: a
// size packed as width in the high and height in the low 32 bits, as float bits.
package geometry;

public final class Size {
    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float widthOf(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float heightOf(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }
}
