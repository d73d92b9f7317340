package app.util.text;

/** R8 outline of a string concatenation: a builder that already holds the five parts, in order. */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        sb.append(fifth);
        return sb;
    }
}
