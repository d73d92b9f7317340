// Stand-in for Jetpack Compose (ui.text.font): FontWeight under its minified name; the code also
// calls it font.WeightValue.
package u1;

public class t_2 extends font.WeightValue {
    public static final u1.t_2 L = new t_2(400);
    public static final u1.t_2 C = new t_2(500);

    public t_2() {
        this(400);
    }

    public t_2(int weight) {
        super(weight);
    }
    public static Object A;
    public Object x;
    public boolean a(Object p0) {
        return false;
    }
}
