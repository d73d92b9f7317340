// Stand-in for Jetpack Compose (ui.text.style.TextDecoration), under the word name this app's code
// gives it: underline and line-through as a bit mask.
package textstyle;

public final class Decoration {
    public final int mask;

    public Decoration(int mask) {
        this.mask = mask;
    }
}
