package util;

/**
 * String outline shared by the data-binding mappers: builds an error message from its prefix and
 * the value that was received.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Returns prefix followed by the value's string form ("null" for null). */
    public static String concatMessage(Object value, String prefix) {
        return prefix + value;
    }
}
