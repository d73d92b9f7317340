// Stand-in for Jetpack Compose (ui.text.input): TextFieldValue, a text field's text with its selection (a packed
// TextRange) and composing region (null for none). A plain value.
package editing;

import text.AnnotatedText;
import textmodel.TextRange;

public final class TextFieldValue {
    public final AnnotatedText text;
    public final long selection;
    public final TextRange composition;

    public TextFieldValue(AnnotatedText text, long selection, TextRange composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
