package app.dialog;

import android.content.DialogInterface;
import app.status.FCheckVolumeDiagnoseDelegate;

/**
 * Exit button of the volume test's error dialog (kind 4): closes the SDK without a result, then the dialog.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FCheckVolumeDiagnoseDelegate delegate;

    public ExitClickListener(int kind, FCheckVolumeDiagnoseDelegate delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.delegate.viewModel.onCloseSdk();
        dialog.dismiss();
    }
}
