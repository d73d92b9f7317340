// Stand-in for Jetpack Compose (ui.text.input): EditingBuffer, the text being edited with its selection and the
// composing region of the input method (-1 when there is none).
package editing;

import textmodel.TextRange;

public class EditingBuffer {
    /** Stand-in for PartialGapBuffer: the buffer's characters. */
    public static final class GapBuffer {
        public final StringBuilder chars;

        public GapBuffer(String text) {
            chars = new StringBuilder(text);
        }

        public int getLength() {
            return chars.length();
        }

        @Override
        public String toString() {
            return chars.toString();
        }
    }

    public final GapBuffer gapBuffer;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public EditingBuffer(String text, int selectionStart, int selectionEnd) {
        this.gapBuffer = new GapBuffer(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    /** The composing region, or null when the input method composes nothing. */
    public TextRange getComposition() {
        if (compositionStart == -1) {
            return null;
        }
        return new TextRange((long) compositionStart << 32 | compositionEnd & 0xffffffffL);
    }
}
