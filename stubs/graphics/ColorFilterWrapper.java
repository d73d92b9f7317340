// Stand-in for Jetpack Compose (ui.graphics.ColorFilter), under the word name this app's code gives
// it: the Android colour filter it wraps.
package graphics;

public class ColorFilterWrapper {
    public final android.graphics.ColorFilter colorFilter;

    public ColorFilterWrapper(android.graphics.ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
