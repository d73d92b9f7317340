/*
 * Step handler for tap-driven blinking, which acts only when the period is negative. Each call
 * shows the pattern entry at the shared index and then advances the index. When the index has
 * passed the end, it calls startBlink and then onFinish. For example, with a 2-entry pattern, taps
 * 1 and 2 show the colors and tap 3 calls both callbacks. The index stays at 2 after that, so
 * later taps call them again. A zero or positive period makes every call a no-op.
 */
package blink;

import O0.G_2;
import O0.p_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BlinkStepAction implements Function0 {
    public final long $periodMillis;
    public final Function0 $startBlink;
    public final Function0 $onFinish;
    public final MutableState<Integer> $index;
    public final int[] $pattern;
    public final MutableState<p_2> $state;

    public BlinkStepAction(long periodMillis, MutableState<Integer> mutableState, int[] iArr, MutableState<p_2> mutableState2, Function0 function0, Function0 function02) {
        this.$periodMillis = periodMillis;
        this.$index = mutableState;
        this.$pattern = iArr;
        this.$state = mutableState2;
        this.$startBlink = function0;
        this.$onFinish = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$periodMillis < 0) {
            MutableState<Integer> mutableState = this.$index;
            int intValue = mutableState.getValue().intValue();
            int[] iArr = this.$pattern;
            // A null pattern throws here, but only in negative-period mode.
            Intrinsics.checkNotNull(iArr);
            if (intValue < iArr.length) {
                long argbToColor = G_2.c(iArr[mutableState.getValue().intValue()]);
                this.$state.setValue(new p_2(argbToColor));
                mutableState.setValue(mutableState.getValue().intValue() + 1);
            } else {
                this.$startBlink.invoke();
                this.$onFinish.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
