/*
 * Builds permission prompts for sensor tests as a singleton AbstPermissions. The lookup by view id
 * resolves the test type but returns null for known and unknown ids alike, so sensor screens
 * request nothing by id. The varargs lookup passes each requested key through getPermission and
 * keeps only the three keys it maps, in request order. Each kept item carries a localized title
 * and the key's permission string.
 */
package in.dortavel.diagno.sensors;

import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import switchmap.PermissionKey;
import in.dortavel.cec.app.R;

@Keep
public final class SensorPermissions implements AbstPermissions {

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private SensorPermissions () {}

    @NotNull
    public static final SensorPermissions INSTANCE = new SensorPermissions();

    @Keep
    @Nullable
    @Override
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String viewId) {
        SensorTestType testType = SensorTestType.Companion.findViewTypeById(viewId);
        if (testType == null) {
            return null;
        }

        // No sensor test requests permissions by id
        return null;
    }

    @NotNull
    @Override
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... permissions) {
        // Unmapped keys are dropped, so passing no keys or only unmapped ones yields an empty
        // array, never null.
        ArrayList<PermissionItem> list = new ArrayList<>();

        for (PermissionInterface perm: permissions) {
            PermissionItem item = getPermission(context, perm);
            if (item != null) {
                list.add(item);
            }
        }

        return list.toArray(new PermissionItem[0]);
    }

    @Nullable
    private PermissionItem getPermission(@NotNull Context context, @NotNull PermissionInterface perm) {
        // Keys are compared by reference, so only the PermissionKey constants themselves match.
        if (perm == PermissionKey.ACCESS_FINE_LOCATION) {
            String title = FragmentUtilsKt.getLocalizedString(R.string.permission_network_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            // The title is resolved from a string resource through LocalizationUtility; all three
            // branches pass the same remaining constructor arguments.
            return new PermissionItem(title, null, perm.getPermission(), null, 0, false, 58, null);
        } else if (perm == PermissionKey.ACCESS_COARSE_LOCATION) {
            String title = FragmentUtilsKt.getLocalizedString(R.string.permission_fine_location, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            return new PermissionItem(title, null, perm.getPermission(), null, 0, false, 58, null);
        } else if (perm == PermissionKey.READ_PHONE_STATE) {
            String title = FragmentUtilsKt.getLocalizedString(R.string.permission_phone_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            return new PermissionItem(title, null, perm.getPermission(), null, 0, false, 58, null);
        } else {
            return null;
        }
    }
}
