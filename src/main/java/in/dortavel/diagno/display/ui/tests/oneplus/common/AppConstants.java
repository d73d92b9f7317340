/*
 * Holds only fixed strings: an intent action name, a class name, a getter method name and a method
 * name. The private constructor and INSTANCE leave one stateless instance.
 */
package in.dortavel.diagno.display.ui.tests.oneplus.common;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class AppConstants {
    @NotNull
    public static final AppConstants INSTANCE = new AppConstants();

    @NotNull
    public static final String DEVICE_INFO_ACTION = "oplus.intent.action.SN_QUERY_COMPLETED";

    @NotNull
    public static final String MANAGER = "android.os.OplusUsageManager";
    @NotNull
    public static final String MANAGER_CONS = "getOplusUsageManager";
    @NotNull
    public static final String METHOD_SIGNATURE = "triggerComponentInfoQuery";

    private AppConstants() {
    }
}
