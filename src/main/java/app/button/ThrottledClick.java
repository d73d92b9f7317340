/*
 * Wraps a click action so that calls arriving within a time window are dropped. A shared
 * MutableLongState remembers when the last accepted call ran.
 */
package app.button;

import kotlin.Unit;

import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;

public final class ThrottledClick implements Function0 {
    public final Function0 $action;
    public final MutableLongState $lastClickTime;
    public final long $throttleMs;

    // Runs the action only when more than the throttle interval has passed since the last accepted click.
    @Override
    public final Object invoke() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        MutableLongState mutableLongState = this.$lastClickTime;
        // With throttle 500 and last 1000, a call at 1500 is dropped because the gap must exceed
        // 500, while a call at 1501 runs and stores 1501. The time is stored before the action
        // runs, so it counts even if the action throws.
        if (jCurrentTimeMillis - mutableLongState.getLongValue() > this.$throttleMs) {
            mutableLongState.setLongValue(jCurrentTimeMillis);
            this.$action.invoke();
        }
        return Unit.INSTANCE;
    }

    public ThrottledClick(long j, Function0 function0, MutableLongState mutableLongState) {
        this.$throttleMs = j;
        this.$action = function0;
        this.$lastClickTime = mutableLongState;
    }
}
