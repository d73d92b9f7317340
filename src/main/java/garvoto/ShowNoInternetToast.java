/*
 * A stateless marker value: every instance equals every other, hashes to one constant and prints
 * the same fixed text.
 */
package garvoto;

public final class ShowNoInternetToast {
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowNoInternetToast)) {
            return false;
        }
        ((ShowNoInternetToast) other).getClass();
        return true;
    }

    public final int hashCode() {
        return -638597026;
    }

    public final String toString() {
        return "ShowToast(message=No internet connection)";
    }
}
