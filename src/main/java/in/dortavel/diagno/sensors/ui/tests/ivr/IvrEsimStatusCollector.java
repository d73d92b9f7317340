/*
 * Runs one resumable step machine for the launched job. On first entry it calls collectEsimStatus
 * with the four captured values and passes itself as the continuation. If that call suspends, the
 * suspended marker is returned, and the machine is entered again with label 1 once collection
 * ends. At that point any failure is rethrown; otherwise the job completes with Unit. create
 * copies the captured values into a fresh instance, and invoke runs that instance, so each run
 * starts from label 0.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The job IvrTestViewHolder.bindBody launches for the eSIM IVR test: it collects the view model's current
 * status for as long as the job runs (IvrEsimStatusCollectorKt.collectEsimStatus).
 */
public final class IvrEsimStatusCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * These captured inputs are copied into each fresh instance by create and passed unchanged to
     * collectEsimStatus.
     */
    public final IvrEsimViewModel viewModel;
    public final IvrTestViewHolder holder;
    public final List statusList;
    public final FragmentActivity activity;
    /**
     * Resumption state: 0 before the first step and 1 after collectEsimStatus has been called. Any
     * other value makes invokeSuspend throw.
     */
    public int label;

    public IvrEsimStatusCollector(IvrEsimViewModel viewModel, IvrTestViewHolder holder, List statusList, FragmentActivity activity, Continuation continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation. The continuation
        // given here is resumed when this body finishes.
        super(2, continuation);
        this.viewModel = viewModel;
        this.holder = holder;
        this.statusList = statusList;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IvrEsimStatusCollector(this.viewModel, this.holder, this.statusList, this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((IvrEsimStatusCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // On first entry, a failure already carried in result is thrown before any work
                // starts.
                ResultKt.throwOnFailure(result);
                // The label is set before the call. Otherwise a resumption after suspension would
                // call collectEsimStatus a second time instead of landing in case 1.
                this.label = 1;
                if (IvrEsimStatusCollectorKt.collectEsimStatus(this.viewModel, this.holder, this.statusList, this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Reached when collectEsimStatus suspended and later resumed this body: the
                // failure it ended with is rethrown here, or the body completes.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
