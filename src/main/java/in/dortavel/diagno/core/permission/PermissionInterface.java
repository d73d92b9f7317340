/*
 * Supplies one permission string, which AbstPermissions.getPermissions takes as input.
 */
package in.dortavel.diagno.core.permission;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface PermissionInterface {
    @NotNull
    String getPermission();
}
