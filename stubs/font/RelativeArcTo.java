// Stand-in for Jetpack Compose (ui.text.font.FontSynthesis), under the word name this app's code
// gives it: which styles the platform may synthesize, as a bit value.
package font;

public final class RelativeArcTo {
    public final int value;

    public RelativeArcTo(int value) {
        this.value = value;
    }
}
