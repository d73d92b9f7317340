// Stand-in for Jetpack Compose (ui.graphics): Color.Unspecified under the name the code uses, a
// packed colour (16, as ColorUtils of app.ui.color and O0.p_2 pack it).
package colors;

public final class ColorUtils {
    public static final long UNSPECIFIED = 16L;

    private ColorUtils() {
    }
}
