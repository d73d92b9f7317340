// Stand-in for Jetpack Compose (ui.text.style.TextForegroundStyle), under the word name this app's
// code gives it: a solid packed colour.
package textstyle;

public final class Foreground {
    private final long color;

    public Foreground(long color) {
        this.color = color;
    }

    public long color() {
        return color;
    }
}
