/*
 * Represents a no-internet toast event that carries no data: every instance equals every other and
 * returns one fixed hash, which keeps hashing consistent with that equality.
 */
package fb;

public final class NoInternetToast {
    public NoInternetToast() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoInternetToast)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -638597026;
    }

    @Override
    public String toString() {
        return "ShowToast(message=No internet connection)";
    }
}
