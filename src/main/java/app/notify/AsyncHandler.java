package app.notify;

import android.telecom.Call;
import notify.CallManager;
import notify.CallStatusTracker;

/**
 * Reads and ends the call held in notify.CallRegistry.
 */
public final class AsyncHandler {
    private AsyncHandler() {
    }

    /** The call's Call.STATE_* value; from API 31 it is read from the call's details. */
    public static int getCallState(Call call) {
        return CallManager.getCallState(call);
    }

    /** The held call's state, or null without a call. */
    public static Integer getCallState() {
        return CallStatusTracker.getCallState();
    }

    public static void disconnect() {
        NetworkStateHolder.phoneDisconnect();
    }
}
