/*
 * Holds CPU frequency readings for each core in three parallel arrays whose length is set once at
 * construction. The getters return the arrays themselves, so callers can write into their slots.
 */
package in.dortavel.diagno.diagno.util.cpustats;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class AllCoreFrequencyInfo {

    public static final int $stable = 8;
    @NotNull
    private final int[] freqs;
    @NotNull
    private final int[] maxFreqs;
    @NotNull
    private final int[] minFreqs;

    /**
     * All three arrays share one length, so index i refers to the same core in each.
     */
    public AllCoreFrequencyInfo(int coreCountN) {
        freqs = new int[coreCountN];
        minFreqs = new int[coreCountN];
        maxFreqs = new int[coreCountN];
    }

    @NotNull
    public final int[] getFreqs() {
        return this.freqs;
    }

    @NotNull
    public final int[] getMaxFreqs() {
        return this.maxFreqs;
    }

    @NotNull
    public final int[] getMinFreqs() {
        return this.minFreqs;
    }
}
