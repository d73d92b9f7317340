/*
 * Checks runtime permissions for a Context through ContextCompat; hasPermissions applies
 * hasPermission to each name in turn.
 */
package in.dortavel.diagno.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

@Keep
public final class PermissionHelper {
    @NotNull
    public final static PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {
    }

    public static final boolean hasPermission(@NotNull Context context, @NotNull String permission) {
        // Any result other than PERMISSION_GRANTED counts as not held.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted and returns false; an empty array returns true
     * because the loop never runs.
     */
    public static final boolean hasPermissions(@NotNull Context context, @NotNull String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionHelper.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
