/*
 * Supplies one ViewModel input from the host activity of a DiagnoFragment: its ViewModelStore,
 * default CreationExtras or default provider factory, picked by the selector fixed at
 * construction. Each call reads requireActivity(), so it must only be invoked while the fragment
 * is attached, or an IllegalStateException is thrown.
 */
package app.diagno.bridge;

import app.diagno.fragments2.DiagnoFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DiagnoViewModelSupplier extends Lambda implements Function0 {
    public final int selector;

    public final DiagnoFragment owner;

    public DiagnoViewModelSupplier(DiagnoFragment owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 3 and 4 return the store, 1, 5 and 7 the extras, and 2, 6 or any unlisted
        // value the factory; for example, selector 12 gets the factory.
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
                return this.owner.requireActivity().getViewModelStore();
            case 5:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            case 6:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            case 7:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
