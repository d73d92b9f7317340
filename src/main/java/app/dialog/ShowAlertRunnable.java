package app.dialog;

import app.status.FCheckVolumeDiagnoseDelegate;

import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import kotlin.jvm.functions.Function0;

/**
 * Main-looper task that shows the F-check volume test's "remove headphones" alert (kind 2, the
 * only one in use) over the delegate's activity and keeps its view, so that the alert can be
 * taken away again when the headset goes.
 */
public final class ShowAlertRunnable implements Runnable {
    public final FCheckVolumeDiagnoseDelegate delegate;
    public final String header;
    public final String positiveText;
    public final String negativeText;
    public final Function0 positiveAction;
    public final Function0 negativeAction;
    public final int kind;

    public ShowAlertRunnable(FCheckVolumeDiagnoseDelegate delegate, String header, String positiveText, String negativeText,
                             Function0 positiveAction, Function0 negativeAction, int kind) {
        this.delegate = delegate;
        this.header = header;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An alert still on screen is replaced, so at most one is shown.
        AlertDialogHelper.removeAlertDialog(delegate.externalAudioDialog);
        delegate.externalAudioDialog = AlertDialogHelper.showAlertDialog(delegate.activity, header, null, positiveText, true,
                negativeText, positiveAction, negativeAction, false, null);
    }
}
