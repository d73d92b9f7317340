package textutil;

import java.util.List;

import kotlin.text.StringsKt;

/** Splits text at any of the given delimiters. */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
