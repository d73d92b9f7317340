/*
 * Supplies ViewModel creation extras for SplashFragment's ViewModelLazy: the shared owner's
 * defaults when it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package app.composeui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasSupplier extends Lambda implements Function0 {

    /**
     * Must be a Lazy yielding a ViewModelStoreOwner; it is cast on each invoke, so any other value
     * throws ClassCastException.
     */
    public final Object ownerLazy;

    public ViewModelExtrasSupplier(Lazy lazy) {
        super(0);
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
            return hasDefaultFactory.getDefaultViewModelCreationExtras();
        }
        // An owner without default factory support contributes no extras, so the factory receives
        // an empty set.
        return CreationExtras.Empty.INSTANCE;
    }
}
