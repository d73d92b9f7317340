// Stand-in for Jetpack Compose (ui.unit): Dp under its minified name, a length in density-independent pixels;
// x holds the boxed value.
package H1;

public class f_2 {
    public final float x;

    public f_2() {
        this(0f);
    }

    public f_2(int value) {
        this((float) value);
    }

    public f_2(float value) {
        this.x = value;
    }

    /** Whether two lengths are equal. */
    public static boolean a(float p0, float p1) {
        return Float.compare(p0, p1) == 0;
    }

    /** The length as text, e.g. "8.0.dp". */
    public static String b(float p0) {
        return p0 + ".dp";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && a(x, ((f_2) other).x);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x);
    }

    @Override
    public String toString() {
        return b(x);
    }
}
