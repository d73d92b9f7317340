// Stand-in for Jetpack Compose (ui.unit): TextUnit under its minified name; the same unit that
// the code also calls app.ui.unit.SmoothCubicTo. a compares two packed units, d prints one, b holds
// the unit types.
package H1;

public class o_2 extends app.ui.unit.SmoothCubicTo {
    public o_2() {
        super(0L);
    }
    public o_2(long p0) {
        super(p0);
    }
    public static boolean a(long p0, long p1) {
        return sameSize(p0, p1);
    }
    public static H1.p_2[] b = {new H1.p_2(0L), new H1.p_2(1L << 32), new H1.p_2(2L << 32)};
    public static String d(long p0) {
        return toDurationString(p0);
    }
    /** TextUnit.Unspecified, packed: no unit type and a NaN amount. */
    public static final long c = 0x7FC00000L;
    /** The unit's amount. */
    public static float c(long p0) {
        return Float.intBitsToFloat((int) p0);
    }
}
