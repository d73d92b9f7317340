/*
 * A mutable holder for one CPU's idle and total counters. Both start at zero and are set and read
 * through plain accessors that apply no checks.
 */
package in.dortavel.diagno.diagno.util.cpustats;

import androidx.annotation.Keep;

@Keep
public final class OneCpuInfo {

    public static final int $stable = 8;
    private long idle;
    private long total;

    public final long getIdle() {
        return this.idle;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setIdle(long idle) {
        this.idle = idle;
    }

    public final void setTotal(long total) {
        this.total = total;
    }
}
