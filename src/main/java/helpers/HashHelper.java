package helpers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Outline helpers shared by several classes. This holds the string outline that the data-binding
 * mappers use for their error messages, the view-model lookup of the group controllers and the
 * failure of a lambda group asked for a kind it doesn't have.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Returns prefix followed by the value's string form ("null" for null). */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** The owner's view model of the given class, created by the default factory on first use. */
    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    public static <T extends ViewModel> T obtainViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return getViewModel(owner, modelClass);
    }

    /** The error a lambda group throws when invoked under a kind it doesn't know. */
    public static IllegalStateException unknownKind(Object argument) {
        return new IllegalStateException("Unknown lambda kind, argument: " + argument);
    }

    /** A builder that starts with prefix, value and suffix ("Index " 5 ", size "), for the caller to finish. */
    public static StringBuilder builderOf(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
