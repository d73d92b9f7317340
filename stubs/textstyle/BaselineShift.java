// Stand-in for Jetpack Compose (ui.text.style.BaselineShift), under the word name this app's code
// gives it.
package textstyle;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }
}
