package helpers;

/**
 * Outline helpers shared by several classes. This holds the string outline that the data-binding
 * mappers use for their error messages.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Returns prefix followed by the value's string form ("null" for null). */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
