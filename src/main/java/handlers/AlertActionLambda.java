/*
 * Wraps one no-argument step of a test view model as a Kotlin Function0: the constructor fixes
 * kind and the model, and each invoke switches on kind and casts the model to the view model type
 * that kind expects.
 */
package handlers;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.homebutton.HomeButtonViewModel;
import in.dortavel.diagno.device.tests.recentbutton.RecentButtonViewModel;
import in.dortavel.diagno.device.tests.screenlock.PowerButtonViewModel;
import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A test view model's no-argument step; kind names it: 8, 9 and 12 register the button tests'
 * receivers on start, and 16 tells the signal sampler whether the test is still resumed.
 */
public final class AlertActionLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object model;

    public AlertActionLambda(int kind, Object model) {
        // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return HomeButtonViewModel.onStartEvent((HomeButtonViewModel) this.model);
            case 9:
                return RecentButtonViewModel.onStartEvent((RecentButtonViewModel) this.model);
            case 12:
                return PowerButtonViewModel.onStartEvent((PowerButtonViewModel) this.model);
            // Every kind other than 8, 9 or 12 lands here, so the model must be a
            // LongConnectivityViewModel or the cast throws ClassCastException; the result is true
            // only when the current status equals DiagnoState.Resumed.INSTANCE.
            default:
                LongConnectivityViewModel viewModel = (LongConnectivityViewModel) this.model;
                return Boolean.valueOf(Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Resumed.INSTANCE));
        }
    }
}
