// Stand-in for Jetpack Compose (ui.text.font): FontWeight under its minified name; the code also
// calls it font.WeightValue.
package u1;

public class t_2 extends font.WeightValue {
    public static final u1.t_2 L = new t_2(400);
    public static final u1.t_2 C = new t_2(500);
    /** The weight from which Android draws a typeface bold (600). */
    public static final u1.t_2 A = new t_2(600);

    public t_2() {
        this(400);
    }

    public t_2(int weight) {
        super(weight);
        this.x = weight;
    }

    /** The weight, 1 to 1000. */
    public final int x;

    /** compareTo: negative, zero or positive as this weight is below, equal to or above other's. */
    public int a(t_2 other) {
        return Integer.compare(x, other.x);
    }
}
