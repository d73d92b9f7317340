/*
 * Callback for the OnePlus setup flow, chosen by kind. Kind 0 removes the setup dialog if it is
 * still on screen and resumes the test unless its status is Skipped. It then either launches a
 * BoxQrController when tests are pending or navigates back. Any other kind builds a FAIL result
 * with reason NONE from the view model's id and result key, and passes it with Failed to the
 * controller's onResult.
 */
package diagno.oneplus.lambdas;

import controller.BoxQrController;
import app.diagno.actions.FunctionDispatcher;
import app.tnc.ActionDispatcher;
import app.ui.adapters.MultiTypeHolder;
import app.ui.transition.OneplusSetupController;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * OnePlus setup callbacks: kind 0 dismisses the dialog and resumes the test,
 * any other kind reports a failed result.
 */
public final class OnePlusSetupCallback implements Function0 {

    public final int kind;
    /**
     * Holds the view model, dialog, activity and result callback that both kinds read; kind 0 also
     * clears its dialog field.
     */
    public final OneplusSetupController controller;

    public OnePlusSetupCallback(OneplusSetupController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                OneplusSetupController setup = controller;
                OnePlusViewModel viewModel = (OnePlusViewModel) setup.viewModel;
                View dialog = (View) setup.dialog;
                // A null dialog gives a null flag, which skips the removal block and leaves the
                // resume to the check below.
                Boolean attached = dialog != null ? dialog.isAttachedToWindow() : null;
                boolean resumed = false;
                if (attached != null && attached) {
                    View current = (View) setup.dialog;
                    // The dialog field is read again and checked a second time before it is
                    // removed.
                    if (current != null && current.isAttachedToWindow()) {
                        AlertDialogHelper.removeAlertDialog((View) setup.dialog);
                        // Clearing the field after removal means a second kind-0 run finds no
                        // dialog and does not remove it again.
                        setup.dialog = null;
                        if (!Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                            // Setting resumed here stops the check below from calling onResume a
                            // second time in the same run.
                            viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                            resumed = true;
                        }
                    }
                }
                // This resume runs only if the test was not already resumed above and the
                // status is not Skipped.
                if (!resumed && !Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                    viewModel.onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                }
                // The resume above has already happened whichever branch is taken here.
                if (setup.hasPendingTests()) {
                    BoxQrController ixdaTra = new BoxQrController();
                    MultiTypeHolder noopResult = new MultiTypeHolder(18, setup);
                    // The callback is set before setup so the controller has it when setup starts.
                    ixdaTra.callback = noopResult;
                    boolean launched = ixdaTra.setup(new dispatch.ActionDispatcher(15), (FragmentActivity) setup.activity);
                    // Only a true return from setup is logged; a false return leaves no trace here
                    // and does not navigate back.
                    if (launched) {
                        CshLogger.INSTANCE.d("OneplusSetup", "success");
                    }
                } else {
                    // With no pending tests the controller navigates back with a null argument
                    // instead of launching the QR controller.
                    setup.navigateBack(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                OneplusSetupController setup = controller;
                OnePlusViewModel viewModel = (OnePlusViewModel) setup.viewModel;
                // The result takes its id and result key from the current view model, so it is
                // reported for the same test being set up.
                DiagnoseResult result = new DiagnoseResult(
                        viewModel.getId(),
                        viewModel.getResultKey(),
                        new TestResultStatus.FAIL(ResultFailReason.NONE),
                        null,
                        null,
                        false,
                        56,
                        null);
                ((ActionDispatcher) setup.onResult).invoke(result, DiagnoState.Failed.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
