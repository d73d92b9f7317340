package text.escape;

import java.util.regex.Pattern;

/**
 * Exactly four hex digits of either case must follow; matches are not anchored.
 */
public abstract class UnicodeEscapes {

    // Matches a single \\uXXXX escape sequence
    public static final Pattern PATTERN = Pattern.compile("\\\\u[0-9a-fA-F]{4}");
}
