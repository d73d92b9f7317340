/*
 * Extras producer for HomeFragment's ViewModelLazy, reading the same owner Lazy as its store and
 * factory producers.
 */
package app.composeui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default ViewModel creation extras of the lazily resolved owner,
 * or empty extras when the owner has no default factory.
 */
public final class ViewModelExtrasLazy extends Lambda implements Function0 {
    /**
     * Held as Object but cast to Lazy on each invoke; its value must be a ViewModelStoreOwner or a
     * ClassCastException follows.
     */
    public final Object ownerLazy;

    public ViewModelExtrasLazy(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Getting the value resolves the owner on the first call and reuses it afterwards.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) ownerLazy).getValue();
        HasDefaultViewModelProviderFactory hasDefaultFactory =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner
                        : null;
        if (hasDefaultFactory != null) {
            return hasDefaultFactory.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
