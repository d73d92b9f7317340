package tasks;

import androidx.compose.runtime.State;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.selvavik.SelvaVikQuesUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Two coroutines of AppLog, picked by kind. Kind 1 shows a dialog fragment (first) once its host
 * fragment (second) is resumed, on the host's parent fragment manager under the dialog's class
 * name. Kind 8 is the copy-screen question's exit effect: when the screen state (second) asks to
 * be dismissed, the dismiss action (first) runs.
 */
public final class SuspendTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public SuspendTask(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendTask(this.first, this.second, continuation, this.kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SuspendTask) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 1: {
                DialogFragment dialog = (DialogFragment) this.first;
                dialog.show(((Fragment) this.second).getParentFragmentManager(), dialog.getClass().getName());
                break;
            }
            default: {
                SelvaVikQuesUiState state = (SelvaVikQuesUiState) ((State) this.second).getValue();
                if (state.dismissScreen) {
                    ((Function0) this.first).invoke();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
