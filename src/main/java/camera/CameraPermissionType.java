package camera;

import in.dortavel.diagno.core.permission.PermissionInterface;

import org.jetbrains.annotations.NotNull;

/**
 * The runtime permissions the camera tests ask for; CameraPermissions compares against these
 * constants.
 */
public enum CameraPermissionType implements PermissionInterface {
    CAMERA("android.permission.CAMERA"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO");

    @NotNull
    private final String permission;

    CameraPermissionType(String permission) {
        this.permission = permission;
    }

    @Override
    @NotNull
    public String getPermission() {
        return this.permission;
    }
}
