/*
 * Handles the confirm and cancel buttons for the PrimaryActivity dialogs, with kind selecting the
 * dialog. Cancel finishes the activity for kind 0; for the other kinds it posts a DispatchRunnable
 * of kind 3 to the activity's main handler. Confirm for kind 0 dismisses the offline dialog and
 * continues the flow. For kind 1 it dismisses that dialog and, in socketless or automated flows,
 * requests config and then resets the session 200 ms later. For the remaining kinds it clears the
 * session flag and arms autoStart when the device is online and a config exists.
 */
package app.pdd.status;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.camera.DispatchRunnable;
import app.ui.helpers.DialogActions;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.pdd.common.sealed.TestFlowState;
import in.dortavel.cec.app.R;

/**
 * Confirm and cancel handling for the activity's dialogs; {@code kind} selects the dialog.
 */
public final class DialogAction extends DialogActions {
    /**
     * Kinds 0 and 1 are explicit; every other value, such as the 2 used by ActivityRunnable, takes
     * the default branches.
     */
    public final int kind;
    public final PrimaryActivity activity;

    public DialogAction(PrimaryActivity primaryActivity, int kind) {
        this.kind = kind;
        this.activity = primaryActivity;
    }

    @Override // app.ui.helpers.DialogActions
    public void onCancel() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                this.activity.applyTransitionOverride();
                break;
            case 1:
                String flowKey = PrimaryActivity.KEY_FLOW_TYPE;
                this.activity.mainHandler.post(new DispatchRunnable(false, this.activity, 3));
                this.activity.applyTransitionOverride();
                break;
            default:
                // Clearing isSessionActive lets a later socket timeout show the capture dialog
                // again.
                this.activity.isSessionActive = false;
                this.activity.mainHandler.post(new DispatchRunnable(false, this.activity, 3));
                this.activity.applyTransitionOverride();
                break;
        }
    }

    @Override // app.ui.helpers.DialogActions
    public void onConfirm() {
        switch (this.kind) {
            case 0:
                DialogFragment offlineDialog = this.activity.offlineDialog;
                if (offlineDialog != null) {
                    offlineDialog.dismiss();
                }
                this.activity.proceedWithFlow();
                break;
            case 1:
                DialogFragment offlineDialog2 = this.activity.offlineDialog;
                if (offlineDialog2 != null) {
                    // dismissAllowingStateLoss avoids the IllegalStateException that a plain
                    // dismiss raises after the activity's state has been saved.
                    offlineDialog2.dismissAllowingStateLoss();
                }
                TestFlowState flowTypeDecided = ((CaptureViewModel) this.activity.viewModel.getValue()).getFlowTypeDecided();
                if ((flowTypeDecided instanceof TestFlowState.WithoutSocketFlow) || (flowTypeDecided instanceof TestFlowState.AutomateFlow)) {
                    this.activity.launchConfigRequest(null, true);
                    // ActivityRunnable kind 0 resets the PDD session 200 ms after the config
                    // request starts.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this.activity, 0), 200L);
                }
                break;
            default:
                this.activity.isSessionActive = false;
                if (!this.activity.isInternetConnected()) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.no_internet_toast), 0).show();
                } else if (this.activity.pddConfig != null) {
                    this.activity.autoStart = true;
                } else {
                    Toast.makeText(this.activity, "PddConfig not found", 0).show();
                }
                break;
        }
    }
}
