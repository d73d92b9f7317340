package app.util;

/**
 * Ends the toString of the image-vector cache keys.
 */
public final class FragmentUtilsKt {
    private FragmentUtilsKt() {
    }

    public static String finishString(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
