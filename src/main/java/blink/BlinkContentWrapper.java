/*
 * Wraps a composable call so Compose can run it again: the captured period, pattern, finish and
 * cancel callbacks and the changed flags are replayed on each invocation. Each invoke passes them
 * unchanged to EmptyResponseEmitter.emit along with the Composer it receives.
 */
package blink;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import composables.EmptyResponseEmitter;

import kotlin.jvm.functions.Function0;

public final class BlinkContentWrapper implements kotlin.jvm.functions.Function2 {
    public final Function0 $onCancel;
    public final Function0 $onFinish;
    public final int $$changed;
    public final long $periodMillis;
    public final int[] $pattern;

    public BlinkContentWrapper(long periodMillis, int[] iArr, Function0 function0, Function0 function02, int i) {
        this.$periodMillis = periodMillis;
        this.$pattern = iArr;
        this.$onFinish = function0;
        this.$onCancel = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The stored changed bits get bit 0 set before u_2.E; the Integer passed in as obj2 is not
        // used.
        EmptyResponseEmitter.emit(this.$periodMillis, this.$pattern, this.$onFinish, this.$onCancel, composer, u_2.E(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
