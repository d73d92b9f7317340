/*
 * Holds three equal-length integer arrays for current, minimum and maximum frequency values; they
 * are created zero-filled at construction and filled in place by callers.
 */
package in.dortavel.diagno_longduration.utils.cupstats;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class AllCoreFrequencyInfo {
    @NotNull
    private final int[] freqs;
    @NotNull
    private final int[] minFreqs;
    @NotNull
    private final int[] maxFreqs;

    /**
     * cNum sets the length of all three arrays, so one index refers to the same slot in each; a
     * negative cNum throws NegativeArraySizeException.
     */
    public AllCoreFrequencyInfo(int cNum) {
        this.freqs = new int[cNum];
        this.minFreqs = new int[cNum];
        this.maxFreqs = new int[cNum];
    }

    @NotNull
    public final int[] getFreqs() {
        // Returns the live array rather than a copy, so writes through it change this object.
        return this.freqs;
    }

    @NotNull
    public final int[] getMinFreqs() {
        return this.minFreqs;
    }

    @NotNull
    public final int[] getMaxFreqs() {
        return this.maxFreqs;
    }
}
