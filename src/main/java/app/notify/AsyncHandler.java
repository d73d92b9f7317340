package app.notify;

import android.os.Build;
import android.telecom.Call;

/**
 * Reads and ends the call held in NetworkStateHolder.
 */
public final class AsyncHandler {
    private AsyncHandler() {
    }

    /** The call's Call.STATE_* value; from API 31 it is read from the call's details. */
    public static int getCallState(Call call) {
        if (Build.VERSION.SDK_INT >= 31) {
            return call.getDetails().getState();
        }
        return call.getState();
    }

    /** The held call's state, or null without a call. */
    public static Integer getCallState() {
        Call call = NetworkStateHolder.call;
        return call == null ? null : Integer.valueOf(getCallState(call));
    }

    public static void disconnect() {
        NetworkStateHolder.phoneDisconnect();
    }
}
