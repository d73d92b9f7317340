package filters;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of CshPasscodeView's digit fields: a passcode holds only letters and digits, so
 * every other character typed or pasted (spaces, symbols, emoji) is dropped.
 */
public final class DefectStatusViewHolder implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int index = start; index < end; index++) {
            char character = source.charAt(index);
            if (Character.isLetterOrDigit(character)) {
                kept.append(character);
            }
        }
        // null keeps the source unchanged when nothing was dropped.
        return kept.length() == end - start ? null : kept;
    }
}
