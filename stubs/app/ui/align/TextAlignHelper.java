// Stand-in for Jetpack Compose (ui.text.style): TextAlign's names under the name the code uses.
package app.ui.align;

public final class TextAlignHelper {
    private TextAlignHelper() {
    }

    public static String toName(int align) {
        switch (align) {
            case 1:
                return "Left";
            case 2:
                return "Right";
            case 3:
                return "Center";
            case 4:
                return "Justify";
            case 5:
                return "Start";
            case 6:
                return "End";
            case Integer.MIN_VALUE:
                return "Unspecified";
            default:
                return "Invalid";
        }
    }
}
