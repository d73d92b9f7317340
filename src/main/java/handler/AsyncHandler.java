/*
 * A single-constant permission enum: CAMERA holds the Android camera permission string that
 * getPermission returns to PermissionInterface callers, and @Keep stops code shrinking from
 * removing or renaming it.
 */
package handler;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.permission.PermissionInterface;

import org.jetbrains.annotations.NotNull;

/** The Android permissions that the capture tests ask for. */
@Keep
public enum AsyncHandler implements PermissionInterface {
    CAMERA("android.permission.CAMERA");

    private final String permission;

    AsyncHandler(String permission) {
        this.permission = permission;
    }

    @NotNull
    @Override
    public String getPermission() {
        return this.permission;
    }
}
