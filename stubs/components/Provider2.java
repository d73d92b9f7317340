package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for firebase-components' OptionalProvider, which the library keeps package-private: a
 * provider that is empty until its value is provided once; a handler set meanwhile hears of it.
 */
public class Provider2 implements Provider<Object> {
    public static final Provider<Object> EMPTY_PROVIDER = () -> null;

    public Deferred.DeferredHandler<Object> handler;
    public volatile Provider<Object> delegate;

    public Provider2(Deferred.DeferredHandler<Object> handler, Provider<Object> delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
