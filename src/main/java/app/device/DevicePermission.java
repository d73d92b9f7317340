/*
 * Each constant carries the Android permission name that getPermission hands to callers through
 * the shared permission interface.
 */
package app.device;

import in.dortavel.diagno.core.permission.PermissionInterface;

/**
 * The runtime permissions the device tests ask for.
 */
public enum DevicePermission implements PermissionInterface {
    VIBRATE("android.permission.VIBRATE"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE");

    /**
     * Set once per constant and final, so each constant always reports the same permission name.
     */
    private final String permission;

    DevicePermission(String permission) {
        this.permission = permission;
    }

    @Override
    public String getPermission() {
        return this.permission;
    }
}
