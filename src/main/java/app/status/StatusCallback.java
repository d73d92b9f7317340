/*
 * Function0 used as a button action for FCheckVolumeDiagnoseDelegate, with kind choosing the
 * behaviour: 0 resumes the check, and any other value runs the delegate's navigator.
 */
package app.status;

import app.diagno.actions.FunctionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;

public final class StatusCallback implements Function0 {
    public final int kind;
    public final FCheckVolumeDiagnoseDelegate owner;

    public StatusCallback(FCheckVolumeDiagnoseDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FCheckVolumeDiagnoseDelegate delegate = this.owner;
                View externalAudioDialog = delegate.externalAudioDialog;
                Boolean attached;
                if (externalAudioDialog != null) {
                    attached = externalAudioDialog.isAttachedToWindow();
                } else {
                    // When there is no dialog, null is stored, and the next check treats it like a
                    // detached view.
                    attached = null;
                }
                // Only an attached dialog is dismissed; a detached one keeps its reference in the
                // delegate.
                if (attached != null && attached) {
                    delegate.dismissExternalAudioDialog();
                }
                // Resume runs whether or not a dialog was dismissed, even when the status is
                // Skipped.
                delegate.viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                break;
            default:
                this.owner.navigator.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
