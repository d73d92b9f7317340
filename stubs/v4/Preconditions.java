// Stand-in for Glide (not served) (util.Preconditions), under the package name this app's code
// gives it: a null argument fails with the given message.
package v4;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
