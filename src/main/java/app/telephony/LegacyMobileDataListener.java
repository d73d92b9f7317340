/*
 * Forwards the user's mobile data on/off setting, as reported by the older PhoneStateListener API,
 * to MobileDataChecker.setCellularConnected.
 */
package app.telephony;

import android.telephony.PhoneStateListener;

public final class LegacyMobileDataListener extends PhoneStateListener {
    public final MobileDataChecker state;

    public LegacyMobileDataListener(MobileDataChecker state) {
        this.state = state;
    }

    @Override
    public final void onUserMobileDataStateChanged(boolean enabled) {
        this.state.setCellularConnected(enabled);
    }
}
