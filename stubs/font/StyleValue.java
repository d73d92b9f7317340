// Stand-in for Jetpack Compose (ui.text.font): FontStyle under the name the code uses (0 normal, 1 italic).
package font;

public final class StyleValue {
    public final int value;

    public StyleValue(int value) {
        this.value = value;
    }
}
