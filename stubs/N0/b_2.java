// Stand-in for Jetpack Compose.
package N0;

public class b_2 {
    public b_2() {
    }
    public b_2(long p0) {
    }
    public b_2(Object p0) {
    }
    public static long a;

    /** The difference of two packed offsets (x in the upper 32 bits, y in the lower). */
    public static long d(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >>> 32)) - Float.intBitsToFloat((int) (b >>> 32));
        float y = Float.intBitsToFloat((int) a) - Float.intBitsToFloat((int) b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** The length of a packed offset. */
    public static float c(long offset) {
        float x = Float.intBitsToFloat((int) (offset >>> 32));
        float y = Float.intBitsToFloat((int) offset);
        return (float) Math.sqrt(x * x + y * y);
    }
    public static Object e(long p0, long p1) {
        return null;
    }
}
