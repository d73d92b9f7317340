package app.hashing;

/**
 * Shared steps of the generated hashCode methods: each adds one field's hash to the running hash
 * and multiplies by the factor.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int hashWithBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** A null string adds 0. */
    public static int hashString(int hash, int factor, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** A null object adds 0. */
    public static int hashObject(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
