/*
 * Wraps DiagnoIntegrationFragment.hideProgress() as a no-argument Kotlin callback that returns
 * Unit.
 */
package app.binding2;

import in.dortavel.diagno.integration.DiagnoIntegrationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentStepFunction implements Function0 {

    // Selects which callback body invoke() runs.
    public final int variant;
    public final DiagnoIntegrationFragment fragment;

    public FragmentStepFunction(DiagnoIntegrationFragment diagnoIntegrationFragment, int i) {
        this.variant = i;
        this.fragment = diagnoIntegrationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DiagnoIntegrationFragment target = this.fragment;
        // Every variant, including any value other than 0 and 1, hides the fragment's progress
        // indicator and returns Unit, so the variant does not change the outcome.
        switch (this.variant) {
            case 0:
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                target.hideProgress();
                return unit;
            case 1:
                DiagnoIntegrationFragment.Companion companion2 = DiagnoIntegrationFragment.Companion;
                target.hideProgress();
                return unit;
            default:
                target.hideProgress();
                return unit;
        }
    }
}
