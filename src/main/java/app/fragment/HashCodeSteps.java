package app.fragment;

/**
 * Shared steps of the generated hashCode methods.
 */
public final class HashCodeSteps {
    private HashCodeSteps() {
    }

    /** Adds the long's hash to the running hash and multiplies by the factor. */
    public static int hashLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** Adds the int's hash to the running hash and multiplies by the factor. */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
