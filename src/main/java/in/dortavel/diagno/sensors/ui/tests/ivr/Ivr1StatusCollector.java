/*
 * Keeps the arguments of collectIvr1Status as fields and runs that single suspend call as a
 * coroutine state machine. invoke binds a fresh copy to the new continuation and starts it. label
 * 0 means the call has not been made yet, and label 1 means it was made and the coroutine is now
 * resuming.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The job IvrTestViewHolder.bindBody launches for the IVR 1 test: it collects the view model's current
 * status for as long as the job runs (Ivr1StatusCollectorKt.collectIvr1Status).
 */
public final class Ivr1StatusCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Ivr1ViewModel viewModel;
    public final List statusList;
    public final IvrTestViewHolder holder;
    public final FragmentActivity activity;
    public int label;

    public Ivr1StatusCollector(Ivr1ViewModel viewModel, List statusList, IvrTestViewHolder holder, FragmentActivity activity, Continuation continuation) {
        // The arity of 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.statusList = statusList;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Ivr1StatusCollector(this.viewModel, this.statusList, this.holder, this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // A new instance per launch starts with label 0, so each launch runs the call from the
        // top.
        return ((Ivr1StatusCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that, if the call suspends, the later resume
                // lands in case 1.
                this.label = 1;
                // If the call suspends, the marker goes back to the caller and this object is
                // resumed later. If it returns at once, the break leads straight to Unit.
                if (Ivr1StatusCollectorKt.collectIvr1Status(this.viewModel, this.statusList, this.holder, this.activity, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failure carried in result is rethrown here and ends the job with
                // that exception.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only for a label other than 0 or 1, which this class never sets itself.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
