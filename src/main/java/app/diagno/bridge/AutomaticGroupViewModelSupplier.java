/*
 * Supplies one ViewModel input from the host activity of an AutomaticGroupFragment: its
 * ViewModelStore, its default CreationExtras or its default provider factory, picked by the
 * selector set at construction. requireActivity() runs inside invoke(), so the supplier can be
 * created early but must only be invoked while the fragment is attached.
 */
package app.diagno.bridge;

import app.diagno.fragments2.AutomaticGroupFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AutomaticGroupViewModelSupplier extends Lambda implements Function0 {
    public final int selector;

    public final AutomaticGroupFragment owner;

    public AutomaticGroupViewModelSupplier(AutomaticGroupFragment owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 3 return the store, 1 and 4 the extras, and 2 or any other value the
        // factory; for example, selector 9 gets the factory.
        switch (this.selector) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return this.owner.requireActivity().getViewModelStore();
            case 4:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
