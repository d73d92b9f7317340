/*
 * Each of the nine constants carries one Android permission string, set once by the constructor
 * and returned unchanged by getPermission, so any caller holding a PermissionInterface can request
 * or check the permission by that string alone.
 */
package g9;

import in.dortavel.diagno.core.permission.PermissionInterface;

import org.jetbrains.annotations.NotNull;

/**
 * The runtime permissions the long-duration tests ask for; LongDurationPermissions compares
 * against these constants.
 */
public enum AppPermission implements PermissionInterface {
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    ACCESS_WIFI_STATE("android.permission.ACCESS_WIFI_STATE"),
    ACCESS_NETWORK_STATE("android.permission.ACCESS_NETWORK_STATE"),
    BLUETOOTH("android.permission.BLUETOOTH"),
    BLUETOOTH_ADMIN("android.permission.BLUETOOTH_ADMIN"),
    BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT"),
    CAMERA("android.permission.CAMERA"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE");

    @NotNull
    private final String permission;

    AppPermission(String permission) {
        this.permission = permission;
    }

    @Override
    @NotNull
    public String getPermission() {
        return this.permission;
    }
}
