/*
 * Supplies the three parts a view model lookup scoped to the host activity needs, chosen by mode.
 * Mode 0 returns the activity's ViewModelStore. Mode 1 returns its default CreationExtras. Any
 * other value returns its default ViewModelProvider.Factory.
 */
package app.ui.lambdas2;

import in.dortavel.cdp.ui.main.fragments.QrVerificationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityViewModelSource extends Lambda implements Function0 {
    // Selects which activity-scoped view model source invoke() returns.
    public final int mode;
    public final QrVerificationFragment fragment;

    public RequireActivityViewModelSource(QrVerificationFragment qrVerificationFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = qrVerificationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so every mode must be invoked only while it is.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
