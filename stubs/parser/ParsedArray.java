package parser;

import androidx.constraintlayout.core.parser.CLArray;

/** Stand-in for ConstraintLayout's CLArray under the name the code uses; constraintlayout-core does the work. */
public class ParsedArray extends CLArray {
    public ParsedArray(char[] content) {
        super(content);
    }
}
