package text;

/** R8 string-building outline: appends a long and a suffix to a builder and returns the text. */
public final class StringOutline {
    private StringOutline() {
    }

    public static String appendAndBuild(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
