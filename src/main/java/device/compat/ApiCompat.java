/*
 * Wraps two platform calls that exist only from Android 11 (API 30), so callers on older releases
 * must check the SDK level before calling.
 */
package device.compat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ApiCompat {

    public static int getSdkExtensionVersion() {
        // Extension version of the Android 11 (R) SDK
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    /**
     * A null package means the calling app's own package, and pid 0 with maxNum 0 asks for every
     * process and no limit on the count.
     */
    public static List<ApplicationExitInfo> getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(
                null, 0, 0);
    }

    public static List<ApplicationExitInfo> getProcessExitReasonsFor(
            ActivityManager activityManager, String packageName) {
        return activityManager.getHistoricalProcessExitReasons(
                packageName, 0, 0);
    }
}
