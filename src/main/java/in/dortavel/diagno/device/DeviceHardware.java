/*
 * Maps a device test id to the hardware item that test needs, through one shared instance. The id
 * is resolved to a DeviceTestType first. Unknown ids and the button, key and vibration tests give
 * null. OTG, charging and SD card tests instead return whatever c_2.requiredHardwareItem gives for
 * the context and the matching Hardware constant.
 */
package in.dortavel.diagno.device;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.annotation.Keep;

import com.bumptech.glide.c_2;

import in.dortavel.diagno.core.hardware.Hardware;
import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;
import in.dortavel.diagno.device.types.DeviceTestType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class DeviceHardware implements HardwareInterface {

    public static final DeviceHardware INSTANCE = new DeviceHardware();

    private DeviceHardware() {
    }

    @Override
    public @Nullable HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        DeviceTestType testType = DeviceTestType.Companion.findViewTypeById(id);
        // An id with no matching DeviceTestType returns null before the switch is reached.
        if (testType == null) return null;
        return switch (testType) {
            case RECENT_BUTTON,
                 VOLUME_KEY,
                 SILENT_KEY,
                 FCHECK_BUTTON,
                 VIBRATION,
                 VIBRATION_QC,
                 BACK_BUTTON,
                 HOME_BUTTON,
                 SCREEN_LOCK_KEY -> null;
            case OTG -> c_2.requiredHardwareItem(context, Hardware.OTG);
            case BATTERY_CHARGING -> c_2.requiredHardwareItem(context, Hardware.BATTERY_CHARGING);
            case SD_CARD -> c_2.requiredHardwareItem(context, Hardware.SD_CARD);
            // Any DeviceTestType constant not listed above throws NoWhenBranchMatchedException, so
            // a new test type with no branch here fails at runtime.
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
