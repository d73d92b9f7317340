package parser;

import androidx.constraintlayout.core.parser.CLNumber;

/** Stand-in for ConstraintLayout's CLNumber under the name the code uses; constraintlayout-core does the work. */
public class ParsedNumber extends CLNumber {
    public ParsedNumber(int value) {
        super((float) value);
    }
}
