package di.provider;

import javax.inject.Provider;

/**
 * Scoped {@code Provider} that remembers the instance returned from an {@code ObjectSupplier}
 * and returns it for all later calls.
 */
public final class ScopedProvider<T> implements Provider<T> {
  /**
   * A null from the delegate differs from this sentinel, so null is cached like any other result.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile ObjectSupplier<T> delegate;
  public volatile T instance;

  /**
   * Returns a provider that memoizes the given supplier; a scoped provider is returned as is.
   *
   * @param delegate object supplier whose object will be memoized
   */
  @SuppressWarnings("unchecked")
  public static <T> Provider<T> create(ObjectSupplier<T> delegate) {
    // An already scoped provider is returned as is, so memoizing twice never adds a second cache
    // layer.
    if ((Object) delegate instanceof ScopedProvider) {
      return (Provider<T>) delegate;
    }
    ScopedProvider<T> provider = new ScopedProvider<T>();
    provider.instance = (T) UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override
  public final T get() {
    T result = instance;
    if (result == UNINITIALIZED) {
      // The second read under the lock keeps two threads from both calling the delegate.
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();

          // The delegate may have reentered get() and stored a value. The same object is accepted;
          // a different one throws.
          Object currentInstance = instance;

          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }

          instance = result;

          // The delegate is no longer needed once the instance is cached
          delegate = null;
        }
      }
    }
    return result;
  }
}
