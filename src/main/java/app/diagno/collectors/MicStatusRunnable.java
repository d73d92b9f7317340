/*
 * Runnable that acts on the mic test's view model, with the action chosen by caseId. Case 0
 * removes the presenter's alert dialog and resumes the test. Every other caseId pauses the view
 * model with a Pending state whose reason is StatusPendingReason.None, passing
 * NoOpStateCallback(17) instances as callbacks.
 */
package app.diagno.collectors;

import app.diagno.actions.NoOpStateCallback;
import app.diagno.logging.DiagnoCallbackPresenter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

public final class MicStatusRunnable implements Runnable {
  public final DiagnoCallbackPresenter presenter;
  public final int caseId;

  public MicStatusRunnable(DiagnoCallbackPresenter presenter, int caseId) {
    this.caseId = caseId;
    this.presenter = presenter;
  }

  @Override
  public void run() {
    switch (caseId) {
      case 0:
        // Dismiss the dialog, then resume unless the test was skipped
        DiagnoCallbackPresenter newPresenter = this.presenter;
        AlertDialogHelper.removeAlertDialog((View) newPresenter.dialogView);
        // Clearing the field after removal keeps the presenter from holding a view that is no
        // longer shown.
        newPresenter.dialogView = null;
        AbstMicViewModel abstMicViewModel = (AbstMicViewModel) newPresenter.viewModel;
        // Intrinsics.areEqual returns false when the status value is null, so a null status counts
        // as not skipped and the test still resumes.
        if (!Intrinsics.areEqual(abstMicViewModel.getCurrentStatus()
        .getValue(), DiagnoState.Skipped.INSTANCE)) {
          abstMicViewModel.onResume(DiagnoState.Resumed.INSTANCE, new NoOpStateCallback(17));
        }
        break;
      default:
        AbstMicViewModel abstMicViewModel2 = (AbstMicViewModel)this.presenter.viewModel;
        StatusPendingReason.None none = StatusPendingReason.None.INSTANCE;
        // The Pending state and the onPause call each get a separate NoOpStateCallback(17)
        // instance.
        abstMicViewModel2.onPause(new DiagnoState.Pending(none, null, new NoOpStateCallback(17), null), new NoOpStateCallback(17));
        break;
    }
  }
}
