/*
 * Factory producer for HomeFragment's ViewModelLazy. It resolves the shared owner Lazy, returns
 * that owner's default ViewModelProvider.Factory when one is offered, and otherwise falls back to
 * the home fragment's own default factory.
 */
package app.composeui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final HomeFragment homeFragment;
    /**
     * Held as Object and cast to Lazy on each invoke; its value must be a ViewModelStoreOwner.
     */
    public final Object ownerLazy;

    public ViewModelFactoryProvider(HomeFragment homeFragment, Lazy lazy) {
        super(0);
        this.homeFragment = homeFragment;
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
        // Also used when the owner's default factory is null.
        return this.homeFragment.getDefaultViewModelProviderFactory();
    }
}
