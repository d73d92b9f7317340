package app.threading;

import in.dortavel.cdp.common.action_manager.webview.WebViewActivity;

/**
 * Work a web view screen posts for later. Kind 13: the page did not answer the back press in
 * time, so the activity goes back itself.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 13:
                ((WebViewActivity) this.target).handleBack();
                return;
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
