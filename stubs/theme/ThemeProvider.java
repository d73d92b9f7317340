// Stand-in for Jetpack Compose (foundation.layout): WindowInsetsHolder under the word name this
// app's code uses; colors is the system bars' insets (none here, as nothing is laid out).
package theme;

import androidx.compose.runtime.k_2;

public final class ThemeProvider {
    private static final ThemeProvider NONE = new ThemeProvider(new ThemeColors(0, 0, 0, 0));

    public final ThemeColors colors;

    private ThemeProvider(ThemeColors colors) {
        this.colors = colors;
    }

    /** WindowInsetsHolder.current: the insets holder of the composition's view. */
    public static ThemeProvider current(k_2 composer) {
        return NONE;
    }
}
