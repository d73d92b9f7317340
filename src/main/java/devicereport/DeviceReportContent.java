/*
 * Captures an activity, a title, an enabled flag, a click action, an r_2 value and a flag mask. On
 * each invoke with a composer and an Integer, it draws that tab by calling the activity's tabItem
 * with them.
 */
package devicereport;

import H0.r_2;

import kotlin.Unit;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import in.dortavel.cdp.ui.main.DeviceReportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeviceReportContent implements Function2 {
    public final DeviceReportActivity activity;
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final r_2 state;
    public final int flags;

    public DeviceReportContent(DeviceReportActivity deviceReportActivity, String str, boolean enabled, Function0 function0, r_2 modifier, int flags) {
        this.activity = deviceReportActivity;
        this.title = str;
        this.enabled = enabled;
        this.onClick = function0;
        this.state = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        DeviceReportActivity deviceReportActivity = this.activity;
        String str = this.title;
        boolean isEnabled = this.enabled;
        Function0 function0 = this.onClick;
        r_2 modifier = this.state;
        // The mask is sent with its lowest bit set and then passed through u_2.E. Stored flags of
        // 0 become 1, stored flags of 4 become 5, and an odd mask stays as it is.
        int changed = this.flags | 1;
        int stable = DeviceReportActivity.$stable;
        deviceReportActivity.tabItem(str, isEnabled, function0, modifier, composer, u_2.E(changed));
        return Unit.INSTANCE;
    }
}
