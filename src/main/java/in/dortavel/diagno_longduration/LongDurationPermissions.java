/*
 * Supplies the runtime permissions that long-duration tests ask for, through a singleton reached
 * via INSTANCE. The by-id getPermissions resolves the id to a LongDurationTestType and uses a
 * switch-map table to pick a provider: three cases share LongDurationPermissionSource, case 4 uses
 * LongConnectivityViewModel, and the rest need no permissions. The varargs overload turns a list
 * of AppPermission values into PermissionItem objects with localized labels through getPermission.
 * It drops any type that getPermission does not recognize.
 */
package in.dortavel.diagno_longduration;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import g9.AppPermission;
import g9.LongDurationPermissionMappings;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno_longduration.tests.connectivity.LongConnectivityViewModel;
import in.dortavel.diagno_longduration.types.LongDurationTestType;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.longduration.monitor.LongDurationPermissionSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

@Keep
public final class LongDurationPermissions implements AbstPermissions {

    @NotNull
    public static final LongDurationPermissions INSTANCE = new LongDurationPermissions();

    private LongDurationPermissions() {
        // Avoid instantiation
    }

    @Keep
    @Nullable
    @Override
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        final LongDurationTestType testType = LongDurationTestType.Companion.findViewTypeById(id);
        // Unknown ids map to -1 and need no permissions
        switch (testType == null ? -1
                : LongDurationPermissionMappings.$SwitchMap$in$dortavel$diagno_longduration$types$LongDurationTestType[testType.ordinal()]) {
            case -1:
            case 5:
            case 6:
                return null;
            case 1:
                // The provider is a function object invoked with the context, and its result is
                // cast to a permission array.
                return (PermissionItem[]) LongDurationPermissionSource.requiredPermission.invoke(context);
            case 2:
                return (PermissionItem[]) LongDurationPermissionSource.requiredPermission.invoke(context);
            case 3:
                return (PermissionItem[]) LongDurationPermissionSource.requiredPermission.invoke(context);
            case 4:
                // Only this case takes its list from LongConnectivityViewModel instead of the
                // shared provider.
                return (PermissionItem[]) LongConnectivityViewModel.requiredPermission.invoke(context);
            default:
                // Any other mapping value throws, so a new test type needs a case here.
                throw new NoWhenBranchMatchedException();
        }
    }

    @SuppressLint("NewApi")
    @NotNull
    @Override
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull final PermissionInterface... enums) {
        // Items keep the order of the arguments, and duplicates in the input give duplicate items.
        final ArrayList<PermissionItem> permissions = new ArrayList<>();
        for (PermissionInterface permissionType : enums) {
            // Goes through INSTANCE, which is this same singleton.
            final PermissionItem item = INSTANCE.getPermission(context, permissionType);
            // Types that getPermission does not recognize are skipped, so an empty or unmatched
            // input yields an empty array, never null.
            if (item != null) {
                permissions.add(item);
            }
        }
        return permissions.toArray(new PermissionItem[0]);
    }

    /**
     * Compares the type by identity against each AppPermission constant in turn and returns null
     * when none matches. Every item is built the same way: a localized label, the permission
     * string read from the type itself, and the fixed values null, null, -1 and false for the
     * other fields.
     */
    private PermissionItem getPermission(Context context, final PermissionInterface permissionType) {
        PermissionItem permissionItem = null;
        if (AppPermission.ACCESS_FINE_LOCATION == permissionType) {
            // The label comes from FragmentUtilsKt.getLocalizedString with the context and the
            // LocalizationUtility instance, while the permission string is read from the type and
            // not from the label.
            permissionItem = new PermissionItem(
                    FragmentUtilsKt.getLocalizedString(R.string.permission_network_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                    null,
                    permissionType.getPermission(), null, -1, false
            );
        } else if (AppPermission.ACCESS_WIFI_STATE == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_coarse_location, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.BLUETOOTH == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_bluetooth, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.BLUETOOTH_ADMIN == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_bluetooth_admin, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.BLUETOOTH_CONNECT == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_bluetooth_connect, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.CAMERA == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_camera, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.ACCESS_NETWORK_STATE == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_wifi_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.ACCESS_COARSE_LOCATION == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_fine_location, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        } else if (AppPermission.READ_PHONE_STATE == permissionType) {
            permissionItem =
                    new PermissionItem(
                            FragmentUtilsKt.getLocalizedString(R.string.permission_phone_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)"),
                            null,
                            permissionType.getPermission(), null, -1, false
                    );
        }
        // Null here means the type has no entry in the chain above.
        return permissionItem;
    }
}
