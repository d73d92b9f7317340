/*
 * Flow collector that reacts to network results by clearing the view model's progress flag. Idle
 * results are ignored; error, success and loading results each call updateShowProgress(false), and
 * any other result type throws NoWhenBranchMatchedException.
 */
package app.cec.callbacks;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiViewModel;
import in.dortavel.pdd.common.remote.model.NetworkResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import results.ErrorResult;
import results.IdleResult;
import results.LoadingResult;
import results.SuccessResult;

public final class CecImeiResultCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 takes the first case and any other value takes the default.
     */
    public final int variant;
    public final CecImeiViewModel viewModel;

    public CecImeiResultCollector(CecImeiViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    /**
     * Never suspends: it handles the value at once and returns Unit.INSTANCE, so the continuation
     * is not used.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    // A value that is not a NetworkResult fails this cast with ClassCastException,
                    // and null fails every instanceof check below and ends in
                    // NoWhenBranchMatchedException.
                    NetworkResult result = (NetworkResult) value;
                    if (!(result instanceof IdleResult)) {
                        if (result instanceof ErrorResult) {
                            viewModel.updateShowProgress(false);
                        } else if (result instanceof SuccessResult) {
                            viewModel.updateShowProgress(false);
                        } else {
                            if (!(result instanceof LoadingResult)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            viewModel.updateShowProgress(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Runs the same steps as case 0.
            default:
                {
                    NetworkResult result = (NetworkResult) value;
                    if (!(result instanceof IdleResult)) {
                        if (result instanceof ErrorResult) {
                            viewModel.updateShowProgress(false);
                        } else if (result instanceof SuccessResult) {
                            viewModel.updateShowProgress(false);
                        } else {
                            if (!(result instanceof LoadingResult)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            viewModel.updateShowProgress(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
