/*
 * Lists the Android permissions of the connectivity tests as enum constants, each holding its
 * manifest permission string. getPermission hands that string to code that works through
 * PermissionInterface. @Keep keeps the enum from being removed or renamed in a shrunk build.
 */
package permissions;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.permission.PermissionInterface;

import org.jetbrains.annotations.NotNull;

/** The Android permissions that the connectivity tests ask for. */
@Keep
public enum NetworkPermissions implements PermissionInterface {
    /**
     * Each string is the full android.permission name that the system checks.
     */
    ACCESS_WIFI_STATE("android.permission.ACCESS_WIFI_STATE"),
    CHANGE_WIFI_STATE("android.permission.CHANGE_WIFI_STATE"),
    BLUETOOTH("android.permission.BLUETOOTH"),
    BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT"),
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
    NFC("android.permission.NFC"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    ACCESS_NETWORK_STATE("android.permission.ACCESS_NETWORK_STATE");

    private final String permission;

    NetworkPermissions(String permission) {
        this.permission = permission;
    }

    /**
     * Returns the stored permission string.
     */
    @NotNull
    @Override
    public String getPermission() {
        return this.permission;
    }
}
