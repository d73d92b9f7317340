/*
 * Reports the extra hardware that each long-duration test needs, and each test reached through the
 * mapping table needs none. The test id is resolved to a LongDurationTestType, and its ordinal is
 * translated through a switch-map table into a case number. Cases 1 to 6 all return null.
 */
package in.dortavel.diagno_longduration;

import android.content.Context;

import androidx.annotation.Keep;

import g9.LongDurationHardwareMappings;

import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno_longduration.types.LongDurationTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LongDurationHardware implements HardwareInterface {

    @NotNull
    public static final LongDurationHardware INSTANCE = new LongDurationHardware();

    private LongDurationHardware() {
        // Avoid instantiation
    }

    @Nullable
    @Override
    public HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String testId) {
        final LongDurationTestType testType = LongDurationTestType.Companion.findViewTypeById(testId);
        // Unknown ids map to -1; no long-duration test needs extra hardware
        switch (testType == null ? -1
                : LongDurationHardwareMappings.$SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType[testType.ordinal()]) {
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return null;
            default:
                // Any other value from the mapping table throws, so a new test type needs a case
                // here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
