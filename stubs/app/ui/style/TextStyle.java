// Stand-in for Jetpack Compose (ui.text): TextStyle.Default under the name the code uses.
package app.ui.style;

import app.ui.text.Handler2;

public final class TextStyle {
    public static final Handler2 DEFAULT = new Handler2();

    private TextStyle() {
    }
}
