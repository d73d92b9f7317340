package crashtext;

/** Stand-in for the crash-reporting service's value sanitizer: trims a value and cuts it to a maximum length. */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    public static String truncate(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
