/*
 * Mutable pair of long counters, idle and total, both starting at 0; the class keeps no rule
 * linking the two.
 */
package in.dortavel.diagno_longduration.utils.cupstats;

import androidx.annotation.Keep;

@Keep
public final class OneCpuInfo {
    private long idle;
    private long total;

    public final long getIdle() {
        return this.idle;
    }

    public final long getTotal() {
        return this.total;
    }

    /**
     * Stores the value as given, with no check against total.
     */
    public final void setIdle(long idle) {
        this.idle = idle;
    }

    public final void setTotal(long total) {
        this.total = total;
    }
}
