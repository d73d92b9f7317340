/*
 * Restores permission state as a Kotlin suspend lambda: create copies the captured view models and
 * context into a new instance bound to the given continuation, invoke builds that instance and
 * runs it at once, and invokeSuspend makes the single restoreState call with no suspension point.
 */
package ba;

import android.content.Context;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * The permission dialog's start effect: the SDK state saved before the process was recreated is
 * restored into the diagno view model (PermissionViewModel.restoreState does nothing on a first
 * start).
 */
public final class PermissionStateRestoreEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PermissionViewModel viewModel;
    public final DiagnoViewModel diagnoViewModel;
    public final ResultViewModel resultViewModel;
    public final Context context;

    public PermissionStateRestoreEffect(PermissionViewModel viewModel, DiagnoViewModel diagnoViewModel, ResultViewModel resultViewModel, Context context,
            Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.diagnoViewModel = diagnoViewModel;
        this.resultViewModel = resultViewModel;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionStateRestoreEffect(this.viewModel, this.diagnoViewModel, this.resultViewModel, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the scope itself is not
        // used further.
        return ((PermissionStateRestoreEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the incoming result carries a failure, it is rethrown here and restoreState is
        // skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs synchronously, so the lambda finishes in one step and never returns
        // COROUTINE_SUSPENDED.
        this.viewModel.restoreState(this.diagnoViewModel, this.resultViewModel, this.context);
        return Unit.INSTANCE;
    }
}
