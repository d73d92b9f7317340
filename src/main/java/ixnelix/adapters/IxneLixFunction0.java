/*
 * Wraps an IxneLixViewModel as a no-argument Kotlin function. Kind 0 returns whatever the static
 * permission check on resume returns, and any other kind calls onSkip and returns Unit.
 */
package ixnelix.adapters;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;

import kotlin.jvm.functions.Function0;

public final class IxneLixFunction0 implements Function0 {
    public final int kind;
    public final IxneLixViewModel model;

    public IxneLixFunction0(IxneLixViewModel ixneLixViewModel, int i) {
        this.kind = i;
        this.model = ixneLixViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IxneLixViewModel.checkPermissionOnResume(this.model);
            default:
                this.model.onSkip();
                return Unit.INSTANCE;
        }
    }
}
