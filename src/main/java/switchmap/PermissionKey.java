/*
 * Each of the three constants carries the full permission name that getPermission returns through
 * PermissionInterface, as in the location permissions.
 */
package switchmap;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.permission.PermissionInterface;

import org.jetbrains.annotations.NotNull;

/** The Android permissions that the sensor tests ask for. */
@Keep
public enum PermissionKey implements PermissionInterface {
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
    /**
     * The only constant here that is not a location permission.
     */
    READ_PHONE_STATE("android.permission.READ_PHONE_STATE");

    private final String permission;

    PermissionKey(String permission) {
        this.permission = permission;
    }

    @NotNull
    @Override
    public String getPermission() {
        // Returns the constant's literal unchanged; it is never null, since every constant passes
        // a string.
        return this.permission;
    }
}
