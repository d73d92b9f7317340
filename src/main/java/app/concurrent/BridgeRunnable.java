package app.concurrent;

import java.util.Map;

import webbridge.JsBridge;
import webbridge.MapReadyCallback;

/**
 * Runs on the JS bridge's handler: hands the parameters of a page callback to the native
 * callback registered under its id by JsBridge.trigger (kind 5).
 */
public final class BridgeRunnable implements Runnable {
    public final int kind;
    public final JsBridge bridge;
    public final int callbackId;
    public final Map params;

    public BridgeRunnable(JsBridge bridge, int callbackId, Map params, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.callbackId = callbackId;
        this.params = params;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                // A callback answers once: it is removed before it runs. An unknown id gets the
                // bridge's no-op result.
                MapReadyCallback callback = (MapReadyCallback) this.bridge.callbacks.get(this.callbackId, JsBridge.DEFAULT_RESULT);
                this.bridge.callbacks.remove(this.callbackId);
                callback.onMapReady(this.params);
                return;
            default:
                return;
        }
    }
}
