/*
 * Holds a shared read-buffer size of 1024 bytes in a class whose only instance is INSTANCE.
 */
package in.dortavel.diagno.diagno.util.cpustats;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class CpuStatsConstant {

    public static final int $stable = 0;
    @NotNull
    public static final CpuStatsConstant INSTANCE = new CpuStatsConstant();

    public static final int READ_BUFFER_SIZE = 1024;

    private CpuStatsConstant() {
    }
}
