/*
 * Singleton HardwareInterface for camera tests. getRequiredHardware resolves the id to a
 * CameraTestType and returns null both for an unknown id and for every type the switch map sends
 * to 1 through 13, so no hardware item is reported for those tests.
 */
package in.dortavel.diagno.cam;

import app.camera2.CameraTestTypeMap;

import android.content.Context;

import androidx.annotation.Keep;

import in.dortavel.diagno.cam.types.CameraTestType;
import in.dortavel.diagno.core.hardware.HardwareInterface;
import in.dortavel.diagno.core.hardware.HardwareItem;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class CameraHardware implements HardwareInterface {
    @NotNull
    public static final CameraHardware INSTANCE = new CameraHardware();

    @Override
    @Nullable
    public HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String id) {
        CameraTestType cameraTestType = CameraTestType.Companion.findViewTypeById(id);
        // A null lookup becomes -1, so an unknown id reaches the null return instead of calling
        // ordinal() on null.
        switch (cameraTestType == null ? -1 : CameraTestTypeMap.$SwitchMap$in$dortavel$diagno$cam$types$CameraTestType[cameraTestType.ordinal()]) {
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return null;
            default:
                // Reached only when the map yields a value other than -1 or 1 to 13.
                throw new NoWhenBranchMatchedException();
        }
    }

    private CameraHardware() {
    }
}
