/*
 * Coroutine body for an effect that checks the UI state and may ask for the rating dialog. Each
 * launch builds a fresh copy through create, then invokeSuspend reads the current state and calls
 * the rating-dialog callback only when that state reports success.
 */
package B8;

import androidx.compose.runtime.f1_2;

import garvoto.AmzUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * The GarvoTo screen's rating effect (kind 9), run again whenever the state changes: once the QR
 * verification has succeeded, the rating dialog is asked for.
 */
public final class RatingDialogEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function0 showRatingDialog;
    public final f1_2 uiState;
    public final int kind;

    public RatingDialogEffect(Function0 showRatingDialog, f1_2 uiState, Continuation continuation, int kind) {
        super(2, continuation);
        this.showRatingDialog = showRatingDialog;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RatingDialogEffect(this.showRatingDialog, this.uiState, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The call goes through create first, so each launch runs on a new instance bound to its
        // own continuation rather than on this template.
        return ((RatingDialogEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The state is read when the effect runs, not when it was built, so the check sees the
        // latest value.
        if (((AmzUiState) this.uiState.getValue()).isSuccess()) {
            this.showRatingDialog.invoke();
        }
        return Unit.INSTANCE;
    }
}
