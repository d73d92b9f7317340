package di.provider;

import javax.inject.Provider;

/**
 * A provider that makes its object on each call; ScopedProvider keeps the first one.
 */
public interface ObjectSupplier<T> extends Provider<T> {
    @Override
    T get();
}
