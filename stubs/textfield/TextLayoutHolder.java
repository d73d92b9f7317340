// Stand-in for Jetpack Compose (foundation.text's TextLayoutResultProxy), under the word name this
// app's code gives it: the layout result a text field last got.
package textfield;

import text.TextLayout;

public class TextLayoutHolder {
    public final TextLayout layoutResult;

    public TextLayoutHolder(TextLayout layoutResult) {
        this.layoutResult = layoutResult;
    }
}
