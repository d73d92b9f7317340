package b4;

/**
 * R8 outline helpers: shared steps of string building and hashing that R8 moved out of their
 * callers.
 */
public final class OutlinedSteps {

    private OutlinedSteps() {
    }

    /** The running hash times the multiplier, plus the value's hash. */
    public static int combineHash(int hash, int multiplier, String value) {
        return hash * multiplier + value.hashCode();
    }

    /** The prefix followed by the number. */
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    /** A builder holding the three parts, in order, for the caller to continue. */
    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
