/*
 * Reports which extra hardware a capture test needs, given the test's id. The id is resolved to a
 * CaptureTestType, whose ordinal a switch map turns into a branch number. Unknown types and two of
 * the branches give null, meaning no requirement. The other two branches return an ASSIST
 * HardwareItem labelled with a localized string. Callers use the INSTANCE singleton.
 */
package in.dortavel.diagno.capture;

import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import common.CaptureTestTypeSwitchMap;

import in.dortavel.diagno.capture.types.CaptureTestType;
import in.dortavel.diagno.core.hardware.Hardware;
import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

@Keep
public final class CaptureHardware implements HardwareInterface {
    /**
     * The private constructor below keeps this the only instance.
     */
    @NotNull
    public static final CaptureHardware INSTANCE = new CaptureHardware();

    private CaptureHardware() {
    }

    @Override // in.dortavel.diagno.core.hardware.HardwareInterface
    @Nullable
    public HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String id) {
        CaptureTestType findViewTypeById = CaptureTestType.Companion.findViewTypeById(id);
        // When findViewTypeById returns null, the value -1 sends control to the null case instead
        // of reading an ordinal from null.
        switch (findViewTypeById == null ? -1 : CaptureTestTypeSwitchMap.$SwitchMap$in$dortavel$diagno$capture$types$CaptureTestType[findViewTypeById.ordinal()]) {
            case -1:
                return null;
            case 1: {
                Hardware hardware = Hardware.ASSIST;
                // hardware is fixed to ASSIST just above, so this switch takes its first branch
                // and returns the localized item.
                switch (hardware) {
                    case ASSIST:
                        return new HardwareItem(hardware,
                                FragmentUtilsKt.getLocalizedString(R.string.hardware_assist, context, context, LocalizationUtility.INSTANCE, "getResources(...)"), null, -1);
                    default:
                        return new HardwareItem(Hardware.None, null, null, -1);
                }
            }
            case 2: {
                Hardware hardware = Hardware.ASSIST;
                switch (hardware) {
                    case ASSIST:
                        return new HardwareItem(hardware,
                                FragmentUtilsKt.getLocalizedString(R.string.hardware_assist, context, context, LocalizationUtility.INSTANCE, "getResources(...)"), null, -1);
                    default:
                        return new HardwareItem(Hardware.None, null, null, -1);
                }
            }
            case 3:
                return null;
            case 4:
                return null;
            default:
                // Any switch-map value outside -1 to 4 ends here with NoWhenBranchMatchedException
                // instead of returning null.
                throw new NoWhenBranchMatchedException();
        }
    }
}
