package hash;

/** hashCode outline: a running hash times a factor plus a boolean's hash. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
