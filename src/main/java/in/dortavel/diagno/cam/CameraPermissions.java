/*
 * Singleton permission source for camera tests, offering two lookups. The id overload resolves a
 * CameraTestType and delegates to the requiredPermission function of the photo, box photo, FCheck
 * photo, flashlight, video or multi-camera view model that covers it, or returns null. The varargs
 * overload turns CameraPermissionType values into localized PermissionItem entries through
 * getPermission, keeping only CAMERA and RECORD_AUDIO.
 */
package in.dortavel.diagno.cam;

import camera.CameraPermissionType;
import app.camera2.CameraTestTypeAltMap;

import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.elverel.MultiCameraViewModel;
import in.dortavel.diagno.cam.tests.photo.PhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.tests.video.VideoCameraViewModel;
import in.dortavel.diagno.cam.types.CameraTestType;
import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

@Keep
public final class CameraPermissions implements AbstPermissions {
    @NotNull
    public static final CameraPermissions INSTANCE = new CameraPermissions();

    @Override
    @Keep
    @Nullable
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        CameraTestType cameraTestType = CameraTestType.Companion.findViewTypeById(id);
        // A null type maps to -1 and, like map values 12 and 13, falls to the default, so those
        // ids get null rather than an empty array.
        switch (cameraTestType == null ? -1 : CameraTestTypeAltMap.$SwitchMap$in$dortavel$diagno$cam$types$CameraTestType[cameraTestType.ordinal()]) {
            case 1:
            case 2:
            case 7:
                // requiredPermission is a function object; invoking it with the context yields the
                // permission array, which is cast here because invoke is untyped.
                return (PermissionItem[]) PhotoCameraViewModel.requiredPermission.invoke(context);
            case 3:
            case 4:
                return (PermissionItem[]) BoxPhotoCameraViewModel.requiredPermission.invoke(context);
            case 5:
            case 6:
                return (PermissionItem[]) FCheckPhotoCameraViewModel.requiredPermission.invoke(context);
            case 8:
                return (PermissionItem[]) FlashlightViewModel.requiredPermission.invoke(context);
            case 9:
            case 10:
                return (PermissionItem[]) VideoCameraViewModel.requiredPermission.invoke(context);
            case 11:
                return (PermissionItem[]) MultiCameraViewModel.requiredPermission.invoke(context);
            default:
                return null;
        }
    }

    private CameraPermissions() {
    }

    @Override
    @NotNull
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... enums) {
        // Unlike the id overload, this one never returns null: if no entry is recognised, the
        // result is an empty array.
        ArrayList<PermissionItem> list = new ArrayList<>();
        int length = enums.length;
        int i = 0;
        while (i < length) {
            PermissionInterface e = enums[i];
            i++;
            // INSTANCE is this same singleton. A null item means the enum is neither CAMERA nor
            // RECORD_AUDIO, so it is skipped, and recognised entries keep their input order.
            PermissionItem item = INSTANCE.getPermission(context, e);
            if (item != null) {
                list.add(item);
            }
        }
        return list.toArray(new PermissionItem[0]);
    }

    /**
     * Compares by identity against the enum constants. Only CAMERA and RECORD_AUDIO produce an
     * item, titled from a localized string and named by the enum's permission string.
     */
    private final PermissionItem getPermission(Context context, PermissionInterface permission) {
        if (permission == CameraPermissionType.CAMERA) {
            String title = FragmentUtilsKt.getLocalizedString(R.string.permission_camera, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            String name = permission.getPermission();
            return new PermissionItem(title, null, name, null, 0, false, 58, null);
        } else if (permission != CameraPermissionType.RECORD_AUDIO) {
            return null;
        } else {
            // RECORD_AUDIO takes its title from camera_permission_title, a different string from
            // the one CAMERA uses.
            String title = FragmentUtilsKt.getLocalizedString(R.string.camera_permission_title, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            String name = permission.getPermission();
            return new PermissionItem(title, null, name, null, 0, false, 58, null);
        }
    }
}
