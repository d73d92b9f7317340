/*
 * Timer body that steps a blink pattern one color per tick. It reads the shared index state, turns
 * that pattern entry into a color with G_2.c, advances the index and publishes the color into the
 * shared state. The index and state are the same MutableState objects that
 * BlinkScheduleContinuation passes in. Once the index reaches the pattern length, the task stops
 * its own Timer and calls onFinish and then onCancel.
 */
package blink;

import O0.G_2;
import O0.p_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

public final class BlinkPatternTimerTask extends TimerTask {
    public final Function0 $onCancel;
    public final Function0 $onFinish;
    public final MutableState<Integer> $index;
    public final int[] $pattern;
    public final MutableState<p_2> $state;
    public final Timer $timer;

    public BlinkPatternTimerTask(MutableState<Integer> mutableState, int[] iArr, MutableState<p_2> mutableState2, Timer timer, Function0 function0, Function0 function02) {
        this.$index = mutableState;
        this.$pattern = iArr;
        this.$state = mutableState2;
        this.$timer = timer;
        this.$onFinish = function0;
        this.$onCancel = function02;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        final MutableState<Integer> mutableState = this.$index;
        int intValue = mutableState.getValue().intValue();
        int[] iArr = this.$pattern;
        // A null pattern throws here on the first tick, before any color is shown.
        Intrinsics.checkNotNull(iArr);
        if (intValue < iArr.length) {
            // The color is read at the current index before it is incremented, so with a 3-entry
            // pattern ticks 1 to 3 show entries 0, 1 and 2, and tick 4 ends the run.
            long argbToColor = G_2.c(iArr[mutableState.getValue().intValue()]);
            mutableState.setValue(mutableState.getValue().intValue() + 1);
            this.$state.setValue(new p_2(argbToColor));
            return;
        }
        // The timer is cancelled before the callbacks run, so no further tick can fire while they
        // execute.
        this.$timer.cancel();
        this.$onFinish.invoke();
        this.$onCancel.invoke();
    }
}
