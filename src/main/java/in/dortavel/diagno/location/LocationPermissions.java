package in.dortavel.diagno.location;

import android.content.Context;

import androidx.annotation.Keep;

import fragments.FragmentUtilsKt;

import app.location.switchmap.LocationTestSwitchMapAlt;
import switchmap.LocationPermission;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.location.tests.agps.AGpsViewModel;
import in.dortavel.diagno.location.types.LocationTestType;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import in.dortavel.cec.app.R;

/**
 * Used for fetching the permissions required for each test
 * */
@Keep
public final class LocationPermissions implements AbstPermissions {

    /**
     * Variable to get the instance of the {@link LocationPermissions} class
     * */
    @NotNull
    public final static LocationPermissions INSTANCE = new LocationPermissions();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private LocationPermissions() {}

    /**
     * Used for fetching the permissions required for each test
     * @param context Context
     * @param id Used to decide which test is run
     * */
    @Keep
    @Override
    @Nullable
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        LocationTestType viewType = LocationTestType.Companion.findViewTypeById(id);

        // A null lookup is mapped to -1, so it reaches default and returns null instead of
        // indexing the table. Only the type mapped to 1 has permissions here.
        switch (viewType == null ? -1 :  LocationTestSwitchMapAlt.$SwitchMap$in$dortavel$diagno$location$types$LocationTestType[viewType.ordinal()]) {
            case 1:
                // The cast assumes AGpsViewModel.requiredPermission yields a PermissionItem[] for
                // this context.
                return (PermissionItem[]) AGpsViewModel.requiredPermission.invoke(context);
            default:
                return null;
        }
    }

    /**
     * Used for fetching the permissions required for each test
     * @param context Context
     * @param permissions It can be one individual permission or vararg permissions
     * */
    @Override
    @NotNull
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... permissions) {
        // Results keep the order of the arguments. Permissions with no item are dropped, so the
        // array may be shorter or empty but is never null.
        ArrayList permissionItems = new ArrayList();

        for(PermissionInterface permission : permissions) {
            PermissionItem item = getPermission(context, permission);
            if(item != null) {
                permissionItems.add(item);
            }
        }
        // A zero-length typed array makes toArray allocate a PermissionItem[] of the right size.
        return (PermissionItem[]) permissionItems.toArray(new PermissionItem[0]);
    }

    private PermissionItem getPermission(Context context, PermissionInterface requiredPermission) {
        // Matched by identity against the LocationPermission constants. Any other
        // PermissionInterface yields null and is skipped by the caller.
        if (requiredPermission == LocationPermission.ACCESS_FINE_LOCATION) {
            String label = FragmentUtilsKt.getString(R.string.permission_network_state, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            String permission = requiredPermission.getPermission();
            // The fine and coarse branches differ only in the label resource and the permission
            // string. The remaining arguments are the same in both.
            return new PermissionItem(label, null, permission, null, 0, false, 58, null);
        }
        if (requiredPermission == LocationPermission.ACCESS_COARSE_LOCATION) {
            String label = FragmentUtilsKt.getString(R.string.permission_fine_location, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            String permission = requiredPermission.getPermission();
            return new PermissionItem(label, null, permission, null, 0, false, 58, null);
        }
        return null;
    }
}
