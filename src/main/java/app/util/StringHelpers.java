package app.util;

/**
 * String helpers: ends the toString of the image-vector cache keys, and writes a port after its
 * separator.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String finishString(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String formatPort(int port, String separator) {
        return separator + port;
    }
}
