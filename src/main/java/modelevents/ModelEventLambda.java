package modelevents;

import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The secondary-screen multitouch test's lifecycle steps; kind 0 runs the diagnosis on resume,
 * kind 1 clears the flags on start.
 */
public final class ModelEventLambda implements Function0 {
    public final MultitouchSecondaryViewModel model;
    public final int kind;

    public ModelEventLambda(MultitouchSecondaryViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MultitouchSecondaryViewModel.diagnoseOnResume(this.model);
            default:
                return MultitouchSecondaryViewModel.resetOnStart(this.model);
        }
    }
}
