/*
 * Factory producer for SplashFragment's ViewModelLazy. It resolves the shared owner Lazy and
 * prefers that owner's default ViewModelProvider.Factory, falling back to the splash fragment's
 * own default factory when the owner has none.
 */
package app.composeui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashViewModelFactoryProvider extends Lambda implements Function0 {

    public final SplashFragment splashFragment;
    /**
     * Held as Object but must be a Lazy whose value is a ViewModelStoreOwner, or invoke throws
     * ClassCastException.
     */
    public final Object ownerLazy;

    public SplashViewModelFactoryProvider(SplashFragment splashFragment, Lazy lazy) {
        super(0);
        this.splashFragment = splashFragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) ownerLazy).getValue();
        HasDefaultViewModelProviderFactory hasDefaultFactory =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner
                        : null;
        if (hasDefaultFactory != null) {
            ViewModelProvider.Factory factory = hasDefaultFactory.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // Reached when the owner lacks HasDefaultViewModelProviderFactory or returns a null
        // factory.
        return this.splashFragment.getDefaultViewModelProviderFactory();
    }
}
