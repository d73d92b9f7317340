// Stand-in for Jetpack Compose (ui.text.font): FontStyle under the name the code uses (0 normal, 1 italic).
package font;

public class SlantValue {
    public final int value;

    public SlantValue(int value) {
        this.value = value;
    }
}
