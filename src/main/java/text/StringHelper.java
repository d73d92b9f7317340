package text;

/**
 * String outline shared by the data-binding mappers: builds an error message from its prefix and
 * the value that was received.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** Returns prefix followed by the value's string form ("null" for null). */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
