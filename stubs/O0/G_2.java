// Stand-in for Jetpack Compose (androidx.compose.ui.graphics.ColorKt): a Color packs its sRGB ARGB
// value in the upper 32 bits of a long, as O0.p_2 reads it.
package O0;

public class G_2 {
    /** RectangleShape. */
    public static F5.f_2 a = graphics.ShapeDefaults.rectangle;
    /** Color(argb: Int). */
    public static long c(int p0) {
        return ((long) p0) << 32;
    }
    /** Color(argb: Long): the low 32 bits are the ARGB value. */
    public static long d(long p0) {
        return c((int) p0);
    }
    /** Path(): a new, empty path. */
    public static O0.f_2 g() {
        return new O0.f_2();
    }
    /** toArgb(): the ARGB value of a packed colour. */
    public static int x(long p0) {
        return (int) (p0 >>> 32);
    }
}
