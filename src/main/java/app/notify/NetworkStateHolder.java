package app.notify;

import android.telecom.Call;

/**
 * The call that the in-call service handed over last, for the dialer screen, its notification
 * and the buttons that answer or end it.
 */
public final class NetworkStateHolder {
    /** Set by CallService when a call is added, cleared when that call is removed. */
    public static Call call;

    private NetworkStateHolder() {
    }

    /** Ends the held call, or refuses it while it still rings; without a call nothing happens. */
    public static void phoneDisconnect() {
        Call current = call;
        if (current != null) {
            current.disconnect();
        }
    }
}
