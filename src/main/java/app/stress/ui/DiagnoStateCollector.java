/*
 * Reacts to each DiagnoState emitted for the long-duration test. On Start, or on Pending whose
 * reason is a CustomResolver, it restarts two background jobs stored on the holder. First it
 * cancels any existing CPU or temperature job, then it launches a new LongDurationActionRunner for
 * each in the view model's scope. Any other state leaves the jobs as they are. The holder's cpuJob
 * and temperatureJob fields are shared with StressViewHolder, which owns them between emissions.
 */
package app.stress.ui;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;

import kotlin.coroutines.Continuation;

public final class DiagnoStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final StressViewHolder holder;
    public final LongDurationViewModel viewModel;

    public DiagnoStateCollector(StressViewHolder stressViewHolder, LongDurationViewModel longDurationViewModel, Continuation continuation) {
        super(2, continuation);
        this.holder = stressViewHolder;
        this.viewModel = longDurationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        DiagnoStateCollector collector = new DiagnoStateCollector(this.holder, this.viewModel, continuation);
        // The emitted state is kept here because invokeSuspend reads it only from this field.
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiagnoStateCollector) create((DiagnoState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DiagnoState diagnoState = (DiagnoState) this.state;
        // Start matches by equality with its singleton. Pending only qualifies by the type of its
        // reason, so other pending reasons do nothing.
        if (Intrinsics.areEqual(diagnoState, DiagnoState.Start.INSTANCE) || ((diagnoState instanceof DiagnoState.Pending) && (((DiagnoState.Pending) diagnoState).getReason() instanceof StatusPendingReason.CustomResolver))) {
            Job job2 = this.holder.cpuJob;
            if (job2 != null) {
                // Without this cancel, a repeated Start would leave the old job running beside the
                // new one, with its reference lost.
                job2.cancel(null);
            }
            StressViewHolder stressViewHolder = this.holder;
            LongDurationViewModel longDurationViewModel = this.viewModel;
            // The job runs in viewModelScope, so it lasts as long as the view model rather than
            // the item view. This runner gets 3 as its last argument; the temperature runner below
            // gets 2.
            stressViewHolder.cpuJob = BuildersKt.launch(ViewModelKt.getViewModelScope(longDurationViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LongDurationActionRunner(stressViewHolder, longDurationViewModel, null, 3));
            Job job22 = this.holder.temperatureJob;
            if (job22 != null) {
                job22.cancel(null);
            }
            StressViewHolder stressViewHolder2 = this.holder;
            LongDurationViewModel longDurationViewModel2 = this.viewModel;
            stressViewHolder2.temperatureJob = BuildersKt.launch(ViewModelKt.getViewModelScope(longDurationViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LongDurationActionRunner(stressViewHolder2, longDurationViewModel2, null, 2));
        }
        return Unit.INSTANCE;
    }
}
