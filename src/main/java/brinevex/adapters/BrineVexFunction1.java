/*
 * Wraps a BrineVexViewModel as a one-argument Kotlin function. The kind fixed at construction
 * picks which of two static close-scheduling calls receives the model and the Boolean argument.
 */
package brinevex.adapters;

import in.dortavel.diagno_longduration.tests.battery.BrineVexViewModel;

import kotlin.jvm.functions.Function1;

public final class BrineVexFunction1 implements Function1 {
    public final int kind;
    public final BrineVexViewModel model;

    public BrineVexFunction1(BrineVexViewModel brineVexViewModel, int i) {
        this.kind = i;
        this.model = brineVexViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 selects the completed close, and any other value, not only 1, selects the
        // continue close; a non-Boolean argument makes the cast throw.
        switch (this.kind) {
            case 0:
                return BrineVexViewModel.scheduleCompletedClose(this.model, (Boolean) obj);
            default:
                return BrineVexViewModel.scheduleContinueClose(this.model, (Boolean) obj);
        }
    }
}
