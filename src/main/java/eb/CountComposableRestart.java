/*
 * Holds the passed and failed counts of one d_2 count-chip call, so invoke can make that call
 * again with a new composer. kind picks the chip. The flags come from the captured changed value
 * with bit 0 set, not from the caller's second argument.
 */
package eb;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import com.bumptech.glide.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs one of the passed/failed count composables of d_2 with the captured counts: kind 0 is
 * TestCountChips, 1 is FailedCountChip, 2 is PassedCountChip.
 */
public final class CountComposableRestart implements Function2 {
    public final int passedCount;
    public final int failedCount;
    public final int changed;
    /**
     * 0 picks TestCountChips and 1 FailedCountChip; any other value calls PassedCountChip.
     */
    public final int kind;

    public CountComposableRestart(int passedCount, int failedCount, int changed, int kind) {
        this.passedCount = passedCount;
        this.failedCount = failedCount;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * changedArg is ignored, so repeated runs always use the flags captured at construction.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Setting bit 0 first means a captured changed of 2 reaches u_2.E as 3.
        int flags = u_2.E(this.changed | 1);
        switch (this.kind) {
            case 0:
                d_2.TestCountChips(this.passedCount, this.failedCount, composer, flags);
                break;
            case 1:
                // The failed-count chip still gets both counts, in the same passed-then-failed
                // order as the other chips.
                d_2.FailedCountChip(this.passedCount, this.failedCount, composer, flags);
                break;
            // Any kind other than 0 and 1, not only 2, ends up here.
            default:
                d_2.PassedCountChip(this.passedCount, this.failedCount, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
