/*
 * Supplies, on demand, either the view model store or the default creation extras of a view model
 * store owner held behind a Kotlin Lazy. The kind chosen at construction decides which of the two
 * every invoke returns. Each call asks the Lazy for its value, so the owner is resolved on first
 * use rather than when the accessor is built. An owner that offers no default factory gets the
 * empty creation extras instead.
 */
package app.binding2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor extends Lambda implements Function0 {
    /**
     * Kinds 0, 2, 3, 4, 6, 8, 10, 12 and 14 yield the store; 1, 5, 7, 9, 11, 13 and any other
     * value yield creation extras.
     */
    public final int kind;
    /**
     * Typed Object but always a Lazy, since the only constructor takes one; invoke casts it back
     * and expects its value to be a ViewModelStoreOwner.
     */
    public final Object lazy;

    public ViewModelAccessor(Lazy lazy, int index) {
        // Arity 0 matches Function0: the accessor takes no arguments.
        super(0);
        this.kind = index;
        this.lazy = lazy;
    }

    /**
     * Returns Object because the two groups of kinds give different types, a ViewModelStore or
     * CreationExtras, so a caller must know the kind to cast the result. Reading the Lazy here
     * forces the owner the first time any accessor sharing that Lazy runs.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Store branch: the Lazy is forced and the owner's own store is handed back.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner.getViewModelStore();
            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                // Extras branch: an owner implementing HasDefaultViewModelProviderFactory supplies
                // its own default extras, and any other owner gets CreationExtras.Empty.INSTANCE.
                return !(viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner2).getDefaultViewModelCreationExtras();
            case 2:
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner3.getViewModelStore();
            case 3:
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner4.getViewModelStore();
            case 4:
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner5.getViewModelStore();
            case 5:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return !(viewModelStoreOwner6 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner6).getDefaultViewModelCreationExtras();
            case 6:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner7.getViewModelStore();
            case 7:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return !(viewModelStoreOwner8 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner8).getDefaultViewModelCreationExtras();
            case 8:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner9.getViewModelStore();
            case 9:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return !(viewModelStoreOwner10 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner10).getDefaultViewModelCreationExtras();
            case 10:
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner11.getViewModelStore();
            case 11:
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return !(viewModelStoreOwner12 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner12).getDefaultViewModelCreationExtras();
            case 12:
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner13.getViewModelStore();
            case 13:
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return !(viewModelStoreOwner14 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner14).getDefaultViewModelCreationExtras();
            case 14:
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return viewModelStoreOwner15.getViewModelStore();
            // Any kind above 14 or below 0 lands here and returns creation extras, as kind 1 does.
            default:
                ViewModelStoreOwner viewModelStoreOwner16 = (ViewModelStoreOwner) ((Lazy) this.lazy).getValue();
                return !(viewModelStoreOwner16 instanceof HasDefaultViewModelProviderFactory) ? CreationExtras.Empty.INSTANCE : ((HasDefaultViewModelProviderFactory) viewModelStoreOwner16).getDefaultViewModelCreationExtras();
        }
    }
}
