package text;

/**
 * String building shared by the callers' toString, log and script lines: each method joins its
 * parts in the order given.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /** prefix, then value, then suffix; for example a callback id inside a script call. */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The four parts one after another, for example a tag, a class name, ":" and a message. */
    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** A builder holding the five parts, for the caller to append its last fields to. */
    public static StringBuilder builderOf(String first, Object second, String third, Object fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
