package util;

/**
 * R8 outlines: string concatenations and the ordinal/hash of an unboxed enum, which R8 keeps as
 * an int holding its ordinal plus one (0 stands for null).
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** prefix, value, suffix: e.g. "CODE(" + 7 + ")". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder startBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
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
}
