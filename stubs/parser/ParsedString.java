package parser;

import androidx.constraintlayout.core.parser.CLString;

/** Stand-in for ConstraintLayout's CLString.from under the name the code uses; constraintlayout-core does the work. */
public final class ParsedString {
    private ParsedString() {
    }

    /** A string element whose content is the whole of text. */
    public static CLString of(String text) {
        CLString element = new CLString(text.toCharArray());
        element.setStart(0);
        element.setEnd(text.length() - 1);
        return element;
    }
}
