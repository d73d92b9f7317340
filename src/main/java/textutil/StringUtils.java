package textutil;

/** File-name helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The path without the extension of its last name ("a/b.jpg" gives "a/b"). */
    public static String removeExtension(String path) {
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(0, dot) : path;
    }
}
