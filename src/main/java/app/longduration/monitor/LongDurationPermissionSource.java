package app.longduration.monitor;

import android.content.Context;
import android.os.Build;

import g9.AppPermission;

import in.dortavel.diagno_longduration.LongDurationPermissions;

import kotlin.jvm.functions.Function1;

/**
 * Permissions of the stress tests (temperature, CPU, battery stress): Wi-Fi and network state
 * and Bluetooth for the radios they switch and watch, the camera for the torch and the phone
 * state for call detection. Bluetooth is switched with BLUETOOTH_CONNECT from Android 12 on and
 * with BLUETOOTH_ADMIN before.
 */
public final class LongDurationPermissionSource {
    public static final Function1 requiredPermission = context -> LongDurationPermissions.INSTANCE.getPermissions((Context) context,
            AppPermission.ACCESS_WIFI_STATE, AppPermission.ACCESS_NETWORK_STATE, AppPermission.BLUETOOTH,
            Build.VERSION.SDK_INT >= 31 ? AppPermission.BLUETOOTH_CONNECT : AppPermission.BLUETOOTH_ADMIN,
            AppPermission.CAMERA, AppPermission.READ_PHONE_STATE);

    private LongDurationPermissionSource() {
    }
}
