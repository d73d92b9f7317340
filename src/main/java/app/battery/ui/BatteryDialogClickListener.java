package app.battery.ui;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno_longduration.tests.battery.BrineVexViewModel;

import kotlin.Unit;

/**
 * The stress video dialog's buttons; kind picks the action. Kind 0 submits the battery serial
 * number typed into the battery popup and resumes the test; kind 1 is Continue after the test was
 * marked as passed, kind 2 Continue after it failed. Each closes the dialog first.
 */
public final class BatteryDialogClickListener implements View.OnClickListener {
    public final StressVideoDialog dialog;
    public final int kind;

    public BatteryDialogClickListener(StressVideoDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        StressVideoDialog dialog = this.dialog;
        BrineVexViewModel viewModel = dialog.getViewModel();
        switch (this.kind) {
            case 0: {
                String batteryId = dialog.getBinding().inputBatterySn.getText().toString().trim();
                // An empty serial number is not submitted; the popup stays open.
                if (batteryId.length() == 0) {
                    return;
                }
                dialog.dismiss();
                if (viewModel != null) {
                    viewModel.setBatteryId(batteryId);
                    // The next stress dialog plays the video instead of asking again.
                    viewModel.setShowBatteryPopUp(false);
                    viewModel.onResume(DiagnoState.Resumed.INSTANCE, changed -> Unit.INSTANCE);
                }
                return;
            }
            case 1:
                dialog.dismiss();
                // Posts the results held when the test completed and stops it as passed.
                if (viewModel != null) {
                    viewModel.onTestPassed();
                }
                return;
            default:
                dialog.dismiss();
                // Posts the held results of the failed test.
                if (viewModel != null) {
                    viewModel.continueProcess();
                }
        }
    }
}
