/*
 * Receives the map returned by a bridge call and acts on the owning WebViewActivity according to
 * mode. Mode 0 ends the timeout started before the call. Any other mode cancels the pending
 * back-navigation runnable and, when the web side reports success, navigates back unless it asked
 * to go home.
 */
package app.bridge;

import android.os.Handler;

import in.dortavel.cdp.common.action_manager.webview.WebViewActivity;

import java.util.Map;

import webbridge.MapReadyCallback;

import tasks.DelayedRunnable;

public final class WebViewResultHandler implements MapReadyCallback {
    public final int mode;
    /**
     * Typed as ActivityBridge but cast to WebViewActivity in every branch, so any other owner
     * fails with ClassCastException.
     */
    public final ActivityBridge owner;

    public WebViewResultHandler(ActivityBridge webViewActivity, int i) {
        this.mode = i;
        this.owner = webViewActivity;
    }

    @Override
    public final void onMapReady(Map map) {
        switch (this.mode) {
            case 0:
                ((WebViewActivity) this.owner).startTimeout(false);
                return;
            default:
                boolean z;
                WebViewActivity activity = (WebViewActivity) this.owner;
                Handler handler = activity.handler;
                if (handler != null) {
                    DelayedRunnable delayedRunnable = activity.pendingBackRunnable;
                    if (delayedRunnable != null) {
                        handler.removeCallbacks(delayedRunnable);
                    }
                }
                // A null map or one without "status" only cancels the runnable. Example:
                // {status=true, goHome=false} calls handleBack, while {status=true, goHome=true}
                // or {status=false} does nothing more.
                if (map != null && map.containsKey("status")) {
                    // Both values are cast to Boolean, so a non-Boolean entry throws
                    // ClassCastException; a null status counts as false.
                    Boolean bool = (Boolean) map.get("goHome");
                    Boolean bool2 = (Boolean) map.get("status");
                    if (bool2 != null) {
                        z = bool2.booleanValue();
                    } else {
                        z = false;
                    }
                    if (z) {
                        handler = activity.handler;
                        if (handler != null) {
                            DelayedRunnable delayedRunnable2 = activity.pendingBackRunnable;
                            if (delayedRunnable2 != null) {
                                handler.removeCallbacks(delayedRunnable2);
                            }
                        }
                        if (bool == null || !bool.booleanValue()) {
                            activity.handleBack();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
