// Stand-in for Jetpack Compose's WordIterator (ui.text.android.selection) under the minified name the code uses: the
// word boundaries of a text; i gives the next boundary after an offset and j the previous one, -1 when there is none.
package com.google.android.material.textfield;

import java.text.BreakIterator;
import java.util.Locale;

public final class k_2 {
    private final BreakIterator words;
    private final int length;

    public k_2(CharSequence text, Locale locale) {
        words = BreakIterator.getWordInstance(locale);
        words.setText(text.toString());
        length = text.length();
    }

    public int i(int offset) {
        if (offset >= length) {
            return -1;
        }
        int next = words.following(offset);
        return next == BreakIterator.DONE ? -1 : next;
    }

    public int j(int offset) {
        if (offset <= 0) {
            return -1;
        }
        int previous = words.preceding(Math.min(offset, length));
        return previous == BreakIterator.DONE ? -1 : previous;
    }
}
