/*
 * Supplies the permission items a connectivity test needs, each holding localized explanatory text
 * and the platform permission string. Given a test id, getPermissions resolves a
 * ConnectivityTestType, maps it through ConnectivityPermissionsMapping to a case number and
 * invokes that test's view model requiredPermission function with the context. Given permission
 * constants instead, the varargs getPermissions converts each one through the private
 * getPermission and keeps only those it recognises. The class is a stateless singleton reached
 * through INSTANCE.
 */
package in.dortavel.diagno.network;

import connectivity.ConnectivityPermissionsMapping;
import permissions.NetworkPermissions;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import in.dortavel.diagno.core.permission.AbstPermissions;
import in.dortavel.diagno.core.permission.PermissionInterface;
import in.dortavel.diagno.core.types.PermissionItem;
import in.dortavel.diagno.network.tests.bluetooth.BluetoothViewModel;
import in.dortavel.diagno.network.tests.esim.ESimViewModel;
import in.dortavel.diagno.network.tests.livecall.BaseLiveCallViewModel;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.network.tests.mobile_data.MobileDataViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.diagno.network.tests.sim.Sim0ViewModel;
import in.dortavel.diagno.network.tests.sim.SimViewModel;
import in.dortavel.diagno.network.tests.wifi.WifiViewModel;
import in.dortavel.diagno.network.types.ConnectivityTestType;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ConnectivityPermissions implements AbstPermissions {

    /**
     * Only instance; the varargs overload also calls getPermission through it.
     */
    @NotNull
    public final static ConnectivityPermissions INSTANCE = new ConnectivityPermissions();

    private ConnectivityPermissions() {
    }

    /**
     * Matches permission by identity against ten NetworkPermissions constants and, for each,
     * builds an item whose text is that permission's localized string and whose permission field
     * comes from permission.getPermission(). Any other value, including null, returns null,
     * because every comparison fails and the final check returns before anything is dereferenced.
     */
    private final PermissionItem getPermission(Context context, PermissionInterface permission) {
        if (permission == NetworkPermissions.ACCESS_WIFI_STATE) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_access_wifi_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            // Throws if the localized lookup gave null, so an item never carries null text; the
            // same guard follows each lookup below.
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        if (permission == NetworkPermissions.CHANGE_WIFI_STATE) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_change_wifi_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        if (permission == NetworkPermissions.BLUETOOTH) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_access_bluetooth_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        if (permission == NetworkPermissions.BLUETOOTH_CONNECT) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_connect_bluetooth_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        if (permission == NetworkPermissions.ACCESS_FINE_LOCATION) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_fine_location_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        if (permission == NetworkPermissions.ACCESS_COARSE_LOCATION) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_coarse_location_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        if (permission == NetworkPermissions.READ_PHONE_STATE) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_read_phone_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        // NFC reuses the NFC label string as its text, the same string ConnectivityHardware shows
        // for NFC hardware.
        if (permission == NetworkPermissions.NFC) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_nfc_label, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        // RECORD_AUDIO uses the audio permission title rather than a content string like the other
        // entries.
        if (permission == NetworkPermissions.RECORD_AUDIO) {
            String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_audio_permission_title, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
        }
        // Inverted test: ACCESS_NETWORK_STATE falls through to the last item, and anything
        // unmatched stops here. A new constant must be handled above this check, or it returns
        // null and is dropped by the varargs overload.
        if (permission != NetworkPermissions.ACCESS_NETWORK_STATE) {
            return null;
        }
        String string = FragmentUtilsKt.getLocalizedString(R.string.diagno_connectivity_access_network_state_content, context, context, LocalizationUtility.INSTANCE, "getResources(...)");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return new PermissionItem(string, null, permission.getPermission(), null, 0, false, 58, null);
    }

    /**
     * Returns null when the id resolves to no type (case -1); otherwise it returns the matched
     * view model's requiredPermission result, cast to an array. The numbers come from
     * ConnectivityPermissionsMapping, a separate table from ConnectivityTestMapping, so a case
     * number here need not name the same type as in the other two classes.
     */
    @Keep
    @Override
    @Nullable
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        ConnectivityTestType type = ConnectivityTestType.Companion.findViewTypeById(id);
        switch (type == null ? -1 : ConnectivityPermissionsMapping.$SwitchMap$in$dortavel$diagno$network$types$ConnectivityTestType[type.ordinal()]) {
            case -1:
                return null;
            case 1:
                return (PermissionItem[]) WifiViewModel.requiredPermission.invoke(context);
            case 2:
                return (PermissionItem[]) BluetoothViewModel.requiredPermission.invoke(context);
            case 3:
                return (PermissionItem[]) SimViewModel.requiredPermission.invoke(context);
            // Cases 4 and 5 share Sim0ViewModel's list, and 8 and 9 share BaseLiveCallViewModel's,
            // so each pair asks for the same permissions.
            case 4:
            case 5:
                return (PermissionItem[]) Sim0ViewModel.requiredPermission.invoke(context);
            case 6:
                return (PermissionItem[]) NFCViewModel.requiredPermission.invoke(context);
            case 7:
                return (PermissionItem[]) MobileDataViewModel.requiredPermission.invoke(context);
            case 8:
            case 9:
                return (PermissionItem[]) BaseLiveCallViewModel.requiredPermission.invoke(context);
            case 10:
                return (PermissionItem[]) EsimLiveCallViewModel.requiredPermission.invoke(context);
            case 11:
                return (PermissionItem[]) ESimViewModel.requiredPermission.invoke(context);
            // Any table value outside -1 to 11 throws instead of returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds items for the given constants in argument order and skips those that getPermission
     * returns null for. For example, (BLUETOOTH, RECORD_AUDIO, an unlisted constant) yields two
     * items, BLUETOOTH then RECORD_AUDIO. An empty argument list yields an empty array, and a
     * repeated constant yields a repeated item.
     */
    @SuppressLint({"NewApi"})
    @Override
    @NotNull
    public PermissionItem[] getPermissions(@NotNull Context context, @NotNull PermissionInterface... enums) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(enums, "enums");
        ArrayList arrayList = new ArrayList();
        for (PermissionInterface permissionInterface : enums) {
            PermissionItem permission = INSTANCE.getPermission(context, permissionInterface);
            if (permission != null) {
                arrayList.add(permission);
            }
        }
        // The zero-length array only fixes the element type, because toArray allocates an array
        // sized to the list, so the result is never null.
        return (PermissionItem[]) arrayList.toArray(new PermissionItem[0]);
    }
}
