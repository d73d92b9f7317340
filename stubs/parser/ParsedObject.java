package parser;

import androidx.constraintlayout.core.parser.CLObject;

/** Stand-in for ConstraintLayout's CLObject under the name the code uses; constraintlayout-core does the work. */
public class ParsedObject extends CLObject {
    public ParsedObject(char[] content) {
        super(content);
    }
}
