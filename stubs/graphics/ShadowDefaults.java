// Stand-in for Jetpack Compose (ui.draw's DefaultShadowColor), under the word name this app's code
// gives it: opaque black as a packed colour.
package graphics;

public final class ShadowDefaults {
    public static final long defaultColor = 0xFF000000L << 32;

    private ShadowDefaults() {
    }
}
