package hashing;

/**
 * Hash step of the generated hashCode methods for an object field: adds the field's hash (0 for
 * null) to the running hash and multiplies by the factor.
 */
public final class FieldHashStep {
    private FieldHashStep() {
    }

    public static int combineHash(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
