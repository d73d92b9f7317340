/*
 * Reacts only to collected DiagnoState values that appear in
 * DiagnoState.Companion.completeState(), and ignores every other state. For those it marks the
 * view model all-completed, passes the current isAutoNext flag to onAutoNext, and then clears that
 * flag.
 */
package app.state.viewmodel;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Complete State Collector
 */
public final class CompleteStateCollector implements FlowCollector {

    /** ViewModel Instance */
    public final BaseViewModel viewModel;

    /**
     * On Auto Next
     */
    public final Function1 onAutoNext;

    public CompleteStateCollector(
            BaseViewModel viewModel,
            Function1 onAutoNext) {
        this.viewModel = viewModel;
        this.onAutoNext = onAutoNext;
    }

    @Override
    public final Object emit(Object value, Continuation $continuation) {
        DiagnoState it = (DiagnoState) value;
        if (ArraysKt.contains(DiagnoState.Companion.completeState(), it)) {
            viewModel.setAllCompleted(true);
            // The flag is read before it is cleared, so only the first complete state after
            // isAutoNext is set passes true, and later ones pass false.
            onAutoNext.invoke(viewModel.isAutoNext);
            viewModel.isAutoNext = false;
        }
        return Unit.INSTANCE;
    }
}
