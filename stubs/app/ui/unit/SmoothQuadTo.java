// Stand-in for Jetpack Compose (ui.unit): TextUnitType under the name the code uses.
package app.ui.unit;

public class SmoothQuadTo {
    public final long type;

    public SmoothQuadTo(long type) {
        this.type = type;
    }
}
