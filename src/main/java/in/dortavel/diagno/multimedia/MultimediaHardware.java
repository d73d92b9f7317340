/*
 * Decides which piece of hardware, if any, a multimedia test needs before it can run.
 * getRequiredHardware looks up the test type for the given id and turns its ordinal into a case
 * number through the MultimediaTypeSwitchMap table. It then returns either null, meaning nothing
 * extra is needed, or a HardwareItem for the earphone whose message is a localized string resolved
 * against the passed context. The class is a singleton reached through INSTANCE.
 */
package in.dortavel.diagno.multimedia;

import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import in.dortavel.diagno.core.hardware.Hardware;
import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.multimedia.types.MultimediaTestType;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.enummap.MultimediaTypeSwitchMap;

@Keep
public final class MultimediaHardware implements HardwareInterface {
    /**
     * Single shared instance; the private constructor below stops other code from creating more.
     */
    @NotNull
    public static final MultimediaHardware INSTANCE = new MultimediaHardware();

    private MultimediaHardware() {
    }

    @Override
    @Nullable
    public HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String itemId) {
        // When the lookup yields null, the switch below uses -1, so a null result means no
        // hardware requirement rather than an error.
        MultimediaTestType findViewTypeById = MultimediaTestType.Companion.findViewTypeById(itemId);
        // Case numbers are entries of MultimediaTypeSwitchMap indexed by ordinal, not the ordinals
        // themselves; any value not listed below, such as 0, reaches default and throws.
        switch (findViewTypeById == null ? -1 : MultimediaTypeSwitchMap.$SwitchMap$in$dortavel$diagno$multimedia$types$MultimediaTestType[findViewTypeById.ordinal()]) {
            case -1:
            case 1:
            case 2:
                return null;
            case 3:
            case 4: {
                // These tests need earphones plugged in
                Hardware hardware = Hardware.EARPHONE;
                switch (hardware) {
                    case EARPHONE:
                        // Both earphone cases build the same item, taking the message from
                        // R.string.telephony_earphones_required resolved with the given context
                        // and LocalizationUtility.
                        return new HardwareItem(hardware, FragmentUtilsKt.localizedString(R.string.telephony_earphones_required, context, context, LocalizationUtility.INSTANCE, "getResources(...)"), null, -1);
                    default:
                        return new HardwareItem(Hardware.None, null, null, -1);
                }
            }
            case 5:
            case 6:
                return null;
            case 7: {
                Hardware hardware2 = Hardware.EARPHONE;
                switch (hardware2) {
                    case EARPHONE:
                        return new HardwareItem(hardware2, FragmentUtilsKt.localizedString(R.string.telephony_earphones_required, context, context, LocalizationUtility.INSTANCE, "getResources(...)"), null, -1);
                    default:
                        return new HardwareItem(Hardware.None, null, null, -1);
                }
            }
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
