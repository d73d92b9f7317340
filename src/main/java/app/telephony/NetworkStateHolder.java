package app.telephony;

import android.telephony.TelephonyManager;

import kotlin.coroutines.Continuation;

/**
 * Owner of the isMobileDataEnabledAsync suspend call that MobileDataContinuation resumes. The
 * answer is read from the TelephonyManager at once, so the call never suspends.
 */
public final class NetworkStateHolder {
    private final TelephonyManager telephonyManager;

    public NetworkStateHolder(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    public final Object isMobileDataEnabledAsync(Continuation continuation) {
        // No telephony service, or no permission to read it, counts as data off.
        try {
            return telephonyManager != null && telephonyManager.isDataEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }
}
