// Stand-in for Jetpack Compose (ui.unit): a boxed TextUnit under the name the code gives it in H1, the same value
// as app.ui.unit.SmoothCubicTo (no argument: the unspecified unit).
package H1;

public class TextUnitValue extends app.ui.unit.SmoothCubicTo {
    public TextUnitValue() {
        super(0L);
    }
    public TextUnitValue(long p0) {
        super(p0);
    }
}
