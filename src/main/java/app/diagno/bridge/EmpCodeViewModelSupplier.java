/*
 * Supplies the host activity's ViewModelStore, default CreationExtras or default provider factory
 * for an EmpCodeDialogFragment, picked by the selector and read at invoke time.
 */
package app.diagno.bridge;

import app.diagno.fragments2.EmpCodeDialogFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EmpCodeViewModelSupplier extends Lambda implements Function0 {
    public final int selector;

    public final EmpCodeDialogFragment owner;

    public EmpCodeViewModelSupplier(EmpCodeDialogFragment owner, int selector) {
        super(0);
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 gives the store, 1 the extras, and any other value, such as 2 or -1, gives the
        // factory.
        switch (this.selector) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
