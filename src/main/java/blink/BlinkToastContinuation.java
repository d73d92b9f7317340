/*
 * Coroutine body that runs once and completes without suspending.
 */
package blink;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.widget.Toast;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class BlinkToastContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final long $delayMillis;

    public BlinkToastContinuation(long delayMillis, Context context, Continuation continuation) {
        super(2, continuation);
        this.$delayMillis = delayMillis;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlinkToastContinuation(this.$delayMillis, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlinkToastContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Shows a short hint toast for tap-driven mode; any other delay does nothing.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // A negative delay means the blink is stepped by tapping.
        if (this.$delayMillis < 0) {
            // The duration argument 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$context, "Tap to blink", 0).show();
        }
        return Unit.INSTANCE;
    }
}
