/*
 * Drives the volume-button check's dialogs and status submission for FCheckVolumeButtonViewModel.
 * Status sends and txn id submissions launch coroutines in the view model's scope, and both are
 * refused with a toast while txnId is null or empty. The headphone prompt resolves three localized
 * strings and posts a ShowAlertRunnable to the main looper, with StatusCallback kinds 0 and 1 as
 * its buttons. dismissExternalAudioDialog removes the external audio view and resumes the view
 * model unless the status is Skipped. StatusRunnable and StatusCallback call back into this
 * object's methods and fields.
 */
package app.status;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.diagno.actions.DiagnoTaskContinuation;
import app.diagno.actions.FunctionDispatcher;
import app.dialog.ExitClickListener;
import app.dialog.ShowAlertRunnable;
import app.dispatch.ViewModelCoroutine;
import app.volume.VolumeSkipAction;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeButtonViewModel;
import in.dortavel.diagno.device.tests.fcheckbutton.FCheckVolumeDiagnoseAlertCallback;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;
import in.dortavel.cec.app.R;

public final class FCheckVolumeDiagnoseDelegate implements FCheckVolumeDiagnoseAlertCallback {
    public boolean alertShown;
    public View dialogView;
    public boolean dialogDismissed;
    public boolean dialogShown;
    public final Activity activity;
    public final FCheckVolumeButtonViewModel viewModel;
    public final VolumeSkipAction navigator;
    /**
     * View of the external audio dialog while it is showing; dismissExternalAudioDialog clears it,
     * and StatusCallback checks whether it is still attached.
     */
    public View externalAudioDialog;
    /**
     * Must be non-empty before sendStatus or submitTxnId will launch anything.
     */
    public String txnId;
    public final Application application;

    /**
     * Only viewModel and activity are null-checked; application and navigator are stored as given.
     */
    public FCheckVolumeDiagnoseDelegate(FCheckVolumeButtonViewModel viewModel, Application application, VolumeSkipAction navigator, Activity activity) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.viewModel = viewModel;
        this.application = application;
        this.navigator = navigator;
        this.activity = activity;
    }

    public final void sendStatus(String status) {
        String currentTxnId = txnId;
        if (currentTxnId == null || currentTxnId.length() == 0) {
            Toast.makeText(application, "Txn id can't be null", Toast.LENGTH_LONG).show();
            return;
        }
        // viewModelScope cancels the ViewModelCoroutine when the view model is cleared, so a send
        // that is still running stops with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(this, status, null, 20));
    }

    public final void showErrorDialog(String message) {
        Activity activity = this.activity;
        boolean isActivityActive = true;
        // A finishing or destroyed activity has no usable window for a dialog, so nothing is shown
        // in that case.
        if (activity.isFinishing() || activity.isDestroyed()) {
            isActivityActive = false;
        }
        if (isActivityActive) {
            // The dialog is not cancelable, so the back key and taps outside leave it open; only
            // Exit closes it.
            new AlertDialog.Builder(activity)
                    .setTitle("Error")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Exit", new ExitClickListener(4, this))
                    .create()
                    .show();
        }
    }

    @Override
    public final void dismissExternalAudioDialog() {
        View dialogToDismiss = this.externalAudioDialog;
        if (dialogToDismiss != null) {
            AlertDialogHelper.removeAlertDialog(dialogToDismiss);
            // Clearing the field turns a repeat call into a no-op.
            this.externalAudioDialog = null;
            FCheckVolumeButtonViewModel viewModelRef = this.viewModel;
            // A skipped check stays skipped; any other status is moved to Resumed.
            if (!Intrinsics.areEqual(viewModelRef.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
                FunctionDispatcher dispatcher = new FunctionDispatcher(17);
                viewModelRef.onResume(DiagnoState.Resumed.INSTANCE, dispatcher);
            }
        }
    }

    public static final void submitTxnId(FCheckVolumeDiagnoseDelegate delegate) {
        String currentTxnId = delegate.txnId;
        if (currentTxnId == null || currentTxnId.length() == 0) {
            // 1 is Toast.LENGTH_LONG, the same duration sendStatus uses.
            Toast.makeText(delegate.application, "Txn id can't be null", 1).show();
            return;
        }
        // Same guard and scope as sendStatus, but this launches DiagnoTaskContinuation instead.
        BuildersKt.launch(ViewModelKt.getViewModelScope(delegate.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoTaskContinuation(delegate, null, 20));
    }

    @Override
    public final void showAlertDialogForRemoveHeadphone() {
        LocalizationUtility util = LocalizationUtility.INSTANCE;
        Context context = this.application;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The localized Resources are fetched again for each of the three strings.
        Resources localizedResources = util.getLocalizedResources(context, resources);
        String header = localizedResources.getString(R.string.earpiece_message);
        Intrinsics.checkNotNullExpressionValue(header, "getString(...)");

        resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        localizedResources = util.getLocalizedResources(context, resources);
        String positiveBtn = localizedResources.getString(R.string.volume_positive_button);
        Intrinsics.checkNotNullExpressionValue(positiveBtn, "getString(...)");

        resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        localizedResources = util.getLocalizedResources(context, resources);
        String negativeBtn = localizedResources.getString(R.string.share_results);
        Intrinsics.checkNotNullExpressionValue(negativeBtn, "getString(...)");

        // Kind 0 dismisses the external audio dialog if it is attached and then resumes the view
        // model; kind 1 runs the navigator.
        StatusCallback positiveAction = new StatusCallback(this, 0);
        StatusCallback negativeAction = new StatusCallback(this, 1);

        // The strings are resolved before this check, but a skipped check shows no prompt.
        if (Intrinsics.areEqual(viewModel.getCurrentStatus().getValue(), DiagnoState.Skipped.INSTANCE)) {
            return;
        }

        // Posting to the main looper lets this method be called from any thread while the dialog
        // is built on the UI thread.
        new Handler(Looper.getMainLooper()).post(new ShowAlertRunnable(
                this,
                header,
                positiveBtn,
                negativeBtn,
                positiveAction,
                negativeAction,
                2
        ));
    }

    /** Per-run flags, reset when the check starts; retried allows one retry of a failed status call. */
    public boolean isCompleted;
    public boolean retried;
    public boolean isClosing;
}
