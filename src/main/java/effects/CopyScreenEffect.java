/*
 * Runs as a coroutine body that collects the view model's showToast flow and shows each string as
 * a short Toast through the captured Context. It follows the suspend-lambda pattern: invoke calls
 * create, which builds a fresh instance from the captured fields, then runs it from label 0.
 * invokeSuspend either starts collecting or, when resumed at label 1, rethrows a failure.
 */
package effects;

import android.content.Context;
import android.widget.Toast;

import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The start effect of the copy-screen question (kind 1): while the screen is shown, each message
 * the view model emits on showToast is shown as a short toast.
 */
public final class CopyScreenEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SelvaVikQuesViewModel model;
    public final Context context;
    public final int kind;
    /**
     * Resume point: 0 before collecting, 1 once collect has been called. Any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public CopyScreenEffect(SelvaVikQuesViewModel model, Context context, Continuation continuation, int kind) {
        // Arity 2 matches the Function2 shape (scope, continuation).
        super(2, continuation);
        this.model = model;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per run, so label always starts at 0.
        return new CopyScreenEffect(this.model, this.context, continuation, this.kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CopyScreenEffect) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The collector lambda captures this local Context, not the enclosing instance.
                final Context toastContext = this.context;
                FlowCollector<String> collector = (message, continuation) -> {
                    Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                };
                // Set before collect, so a resume after suspension enters case 1.
                this.label = 1;
                // When collect suspends, the suspended marker goes back to the caller.
                if (this.model.getShowToast().collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, a failed result is rethrown here instead of reaching the throw below.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only when label is neither 0 nor 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // A shared flow's collect never returns normally.
        throw new KotlinNothingValueException();
    }
}
