// Stand-in for Jetpack Compose (ui.unit): TextUnitType under its minified name; the same type that
// the code also calls app.ui.unit.SmoothQuadTo.
package H1;

public class p_2 extends app.ui.unit.SmoothQuadTo {
    public p_2(long type) {
        super(type);
    }
}
