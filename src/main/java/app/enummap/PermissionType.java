/*
 * Each constant carries the Android manifest permission string for its runtime permission, which
 * getPermission hands to callers of PermissionInterface.
 */
package app.enummap;

import in.dortavel.diagno.core.permission.PermissionInterface;

/**
 * The runtime permissions the multimedia tests ask for.
 */
public enum PermissionType implements PermissionInterface {
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE");

    private final String permission;

    PermissionType(String permission) {
        this.permission = permission;
    }

    @Override
    public String getPermission() {
        return this.permission;
    }
}
