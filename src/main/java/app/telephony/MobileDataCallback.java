/*
 * Forwards changes to the user's mobile data setting, reported through the TelephonyCallback API,
 * to MobileDataChecker.setCellularConnected, just as LegacyMobileDataListener does for
 * PhoneStateListener.
 */
package app.telephony;

import android.telephony.TelephonyCallback;

public final class MobileDataCallback extends TelephonyCallback implements TelephonyCallback.UserMobileDataStateListener {
    public final MobileDataChecker state;

    public MobileDataCallback(MobileDataChecker state) {
        this.state = state;
    }

    public final void onUserMobileDataStateChanged(boolean enabled) {
        this.state.setCellularConnected(enabled);
    }
}
