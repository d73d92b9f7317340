/*
 * Coroutine body that starts a blink run, using the shared index, color and timer states. create
 * builds a fresh instance that carries the same captured values and the new continuation. invoke
 * runs invokeSuspend on that instance straight away. The body completes without suspending and
 * returns Unit.
 */
package blink;

import kotlin.Unit;

import O0.G_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import java.util.Timer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Starts blinking: when periodMillis is positive a Timer steps through the pattern, otherwise
 * only the first color is set and taps drive the rest.
 */
public final class BlinkScheduleContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function0 $onCancel;
    public final Function0 $onFinish;
    public final long $periodMillis;
    public final MutableState<Integer> $index;
    public final int[] $pattern;
    public final MutableState<O0.p_2> $state;
    public final MutableState<Timer> $timer;

    public BlinkScheduleContinuation(long periodMillis, MutableState<Timer> mutableState, MutableState<O0.p_2> mutableState2, int[] iArr, MutableState<Integer> mutableState3, Function0 function0, Function0 function02, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.$periodMillis = periodMillis;
        this.$timer = mutableState;
        this.$state = mutableState2;
        this.$pattern = iArr;
        this.$index = mutableState3;
        this.$onFinish = function0;
        this.$onCancel = function02;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlinkScheduleContinuation(this.$periodMillis, this.$timer, this.$state, this.$pattern, this.$index, this.$onFinish, this.$onCancel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlinkScheduleContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed in is a failure result, its exception is rethrown here before any
        // blinking starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // Only a strictly positive period starts a timer, so a zero or negative period takes the
        // branch below.
        if (this.$periodMillis > 0) {
            final Timer timer = new Timer();
            // The Timer is put into shared state, so the composition holds a handle to the running
            // timer.
            this.$timer.setValue(timer);
            // The first tick runs with no delay and then once per period at a fixed rate. For
            // example, a 500 ms period and a 4-color pattern show colors at 0, 500, 1000 and 1500
            // ms, and the run finishes on the tick at 2000 ms.
            timer.scheduleAtFixedRate(new BlinkPatternTimerTask(this.$index, this.$pattern, this.$state, timer, this.$onFinish, this.$onCancel), 0L, this.$periodMillis);
        } else {
            // Without a timer, show the first pattern color or the default color when there is none.
            int[] iArr = this.$pattern;
            Integer first = (iArr != null && iArr.length > 0) ? Integer.valueOf(iArr[0]) : null;
            int argb = first != null ? first.intValue() : G_2.x(O0.p_2.b);
            // The index is left unchanged here, so a tap-driven run that starts at index 0 shows
            // pattern entry 0 again on the first tap.
            this.$state.setValue(new O0.p_2(G_2.c(argb)));
        }
        return Unit.INSTANCE;
    }
}
