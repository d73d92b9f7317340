/*
 * Non-instantiable holder for the read buffer size constant, with a single shared INSTANCE.
 */
package in.dortavel.diagno_longduration.utils.cupstats;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CpuStatsConstant {
    @NotNull
    public static final CpuStatsConstant INSTANCE = new CpuStatsConstant();
    /**
     * A compile-time constant, so code that uses it gets the value 1024 built in.
     */
    public static final int READ_BUFFER_SIZE = 1024;

    private CpuStatsConstant() {
    }
}
