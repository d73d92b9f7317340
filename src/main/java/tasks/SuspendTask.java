package tasks;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that shows a dialog fragment once its host fragment is resumed (kind 1: the
 * employee-code dialog of AppLog.openDiagnoScreen), on the host's parent fragment manager under the
 * dialog's class name.
 */
public final class SuspendTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DialogFragment dialog;
    public final Fragment fragment;
    public final int kind;

    public SuspendTask(DialogFragment dialog, Fragment fragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.dialog = dialog;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendTask(this.dialog, this.fragment, continuation, this.kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SuspendTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.dialog.show(this.fragment.getParentFragmentManager(), this.dialog.getClass().getName());
        return Unit.INSTANCE;
    }
}
