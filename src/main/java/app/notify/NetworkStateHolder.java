package app.notify;

import notify.AsyncHandler;

/**
 * Ends the call on screen; the call itself is held once, in notify.CallRegistry.
 */
public final class NetworkStateHolder {
    private NetworkStateHolder() {
    }

    /** Ends the held call, or refuses it while it still rings; without a call nothing happens. */
    public static void phoneDisconnect() {
        AsyncHandler.disconnectCall();
    }
}
