package app.fragments;

/**
 * Shared step of the generated hashCode methods.
 */
public final class HashCodeSteps {
    private HashCodeSteps() {
    }

    /** Adds the string's hash (0 for null) to the running hash and multiplies by the factor. */
    public static int hashWithString(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
