package tasks;

import app.txn.BlinkDialogFragment;
import app.diagnostics.base.BaseDiagnoActivity;
import controller.BoxQrController;

import in.dortavel.cdp.common.action_manager.webview.WebViewActivity;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;

import in.dortavel.diagno.sensors.ui.DialerActivity;

/**
 * A delayed step posted on a Handler. kind 1: the volume button test resumed while its external
 * audio alert is still shown, so the alert goes away; kind 13: the web page did not answer the back
 * press in time, so the activity goes back itself; kind 14: the IVR test starts; kind 18: a
 * diagnostics screen's request timed out, so its loading dialog goes away; kind 19: the blink dialog
 * asks for the transaction status again; kind 21: the backlight blink has run its steps, so its
 * dialog closes; kind 22: the dialer shows the call's state again.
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
            case 1:
                ((BoxQrController) this.target).dismissExternalAudioDialog();
                return;
            case 13:
                ((WebViewActivity) this.target).handleBack();
                return;
            case 14:
                IvrViewModel.runStartTest((IvrViewModel) this.target);
                return;
            case 21:
                ((app.brightness.BlinkDialogFragment) this.target).dismissAllowingStateLoss();
                return;
            case 18:
                ((BaseDiagnoActivity) this.target).showLoading(false);
                return;
            case 19:
                ((BlinkDialogFragment) this.target).observeTxnStatus();
                return;
            case 22:
                ((DialerActivity) this.target).updateCallUi();
                return;
            default:
                throw new IllegalStateException("Unknown DelayedRunnable kind " + this.kind);
        }
    }
}
