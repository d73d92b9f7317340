package components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for firebase-components' LazySet, which the library keeps package-private: a set of
 * providers whose values are read on the first get, later providers adding their value at once.
 */
public class ProviderList implements Provider<Set<Object>> {
    public final Set<Provider<Object>> providers = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
    public volatile Set<Object> values;

    @Override
    public Set<Object> get() {
        if (values == null) {
            synchronized (this) {
                if (values == null) {
                    Set<Object> set = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());
                    for (Provider<Object> provider : providers) {
                        set.add(provider.get());
                    }
                    providers.clear();
                    values = set;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
