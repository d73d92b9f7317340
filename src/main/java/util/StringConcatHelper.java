package util;

/**
 * Shared string-building steps of the generated toString and message code.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(String... parts) {
        return startBuilder(parts).toString();
    }

    /** The number between prefix and suffix, e.g. "UNKNOWN_ERROR_CODE(" + 7 + ")". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A builder that already holds the parts, for callers that append the rest. */
    public static StringBuilder startBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** The ordinal of an unboxed enum value; 0 (null) throws as a call on null would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /** The hashCode of an unboxed enum value, taken as its ordinal. */
    public static int hashInt(int value) {
        return ordinal(value);
    }

    /** Logs the message with the code after it, e.g. "Got unexpected permission result: " + 7. */
    public static void logWithCode(int code, String message, String tag) {
        android.util.Log.d(tag, message + code);
    }
}
