package precondition;

/** Failed requirements. */
public final class RequireHelper {
    private RequireHelper() {
    }

    /** Throws IllegalArgumentException with message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
