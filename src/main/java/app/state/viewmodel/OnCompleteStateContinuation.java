package app.state.viewmodel;

import in.dortavel.diagno.core.viewmodels.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of BaseViewModel.onCompleteState
 */
public final class OnCompleteStateContinuation extends ContinuationImpl {

    /**
     * Result passed to invokeSuspend
     */
    public Object result;

    /**
     * Suspension point to resume at. The high bit is added on every resume.
     */
    public int label;

    /** ViewModel Instance */
    public final BaseViewModel viewModel;

    public OnCompleteStateContinuation(
            BaseViewModel viewModel,
            Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks the call as a resumption
        this.label    |= 0x80000000;
        // Re-enters onCompleteState with this continuation so it can resume from label. The null
        // first argument is passed on every resume.
        return viewModel.onCompleteState(null, this);
    }
}
