/*
 * Sets the view model's workflow state when invoked: variant 0 moves it to PROCESSING_STATE, and
 * every other variant resets it to INITIAL_STATE.
 */
package app.cec.callbacks;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkflowStateSetter implements Function0 {
    /**
     * Any value other than 0, negative ones included, selects the reset to INITIAL_STATE.
     */
    public final int variant;
    public final CecImeiViewModel viewModel;

    public WorkflowStateSetter(CecImeiViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                viewModel.updateWorkflowState(CecImeiState.PROCESSING_STATE);
                return Unit.INSTANCE;
            default:
                viewModel.updateWorkflowState(CecImeiState.INITIAL_STATE);
                return Unit.INSTANCE;
        }
    }
}
