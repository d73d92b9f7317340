package text;

/** Builds a message from its prefix and the value that was received. */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
