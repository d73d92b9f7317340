package argcheck;

/** Argument checks shared by constructors. */
public final class Requirements {
    private Requirements() {
    }

    /** Throws IllegalArgumentException when the condition does not hold. */
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
}
