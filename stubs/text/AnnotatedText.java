// Stand-in for Jetpack Compose (ui.text.AnnotatedString), under the word name this app's code gives
// it: the text and its span-style ranges (null when it has none).
package text;

import java.util.List;

public final class AnnotatedText {
    public final String text;
    public final List spanStyles;

    public AnnotatedText(String text, List spanStyles) {
        this.text = text;
        this.spanStyles = spanStyles;
    }
}
