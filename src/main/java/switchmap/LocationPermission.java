/*
 * Each of the two constants carries the full permission name that getPermission returns through
 * PermissionInterface.
 */
package switchmap;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.permission.PermissionInterface;

import org.jetbrains.annotations.NotNull;

/** The Android permissions that the location tests ask for. */
@Keep
public enum LocationPermission implements PermissionInterface {
    ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
    ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION");

    /**
     * Set once by the constructor from the constant's literal.
     */
    private final String permission;

    LocationPermission(String permission) {
        this.permission = permission;
    }

    @NotNull
    @Override
    public String getPermission() {
        // Returns that literal unchanged, never null, since both constants pass a string.
        return this.permission;
    }
}
