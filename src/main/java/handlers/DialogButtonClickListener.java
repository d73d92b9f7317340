package handlers;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;

import kotlin.jvm.functions.Function0;

/**
 * The lazy initializers of ResultViewModel's result flows, chosen by kind: 0 the results, 1 the split results,
 * 2 the diagnose results.
 */
public final class DialogButtonClickListener implements Function0 {
    public final ResultViewModel model;
    public final int kind;

    public DialogButtonClickListener(ResultViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ResultViewModel.callResultDelegateLambda(this.model);
            case 1:
                return ResultViewModel.callSplitResultsDelegateLambda(this.model);
            default:
                return ResultViewModel.callDiagnoResultDelegateLambda(this.model);
        }
    }
}
