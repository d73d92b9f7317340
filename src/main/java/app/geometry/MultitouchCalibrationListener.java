/*
 * Relays multitouch calibration test events into the fragment's Boolean state flows and its result
 * calculation. Callbacks that end the test set the calibration and drag flags first, then call
 * calculateResult so the result sees them. A failed drag gets one retry dialog. A second failure
 * clears both flags and computes the result.
 */
package app.geometry;

import dialogs.DialogAction;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.cec.app.R;

/**
 * Wires CalibrationTestListener callbacks back into CshQuickMultitouchFragment so
 * the calibration step can finalize the test.
 */
public final class MultitouchCalibrationListener implements CalibrationTestListener {

    /**
     * The fragment whose flows, timer, alert dialog and retry flag every callback reads or
     * changes.
     */
    public final CshQuickMultitouchFragment fragment;

    public MultitouchCalibrationListener(CshQuickMultitouchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDoneCalibrationTest() {
        ((MutableStateFlow) fragment.calibration).setValue(Boolean.TRUE);
        ((MutableStateFlow) fragment.drag).setValue(Boolean.TRUE);
        // Both flags are set true before this call, so the computed result treats calibration and
        // drag as passed.
        fragment.calculateResult();
    }

    @Override
    public void onStartCalibrationTest() {
        ((MutableStateFlow) fragment.isStarted).setValue(Boolean.TRUE);
        fragment.getTimer().onStop();
    }

    @Override
    public void onDismissed() {
        // Computes the result from whatever flags earlier callbacks have set; none are changed
        // here.
        fragment.calculateResult();
    }

    @Override
    public void onMultitouchStart() {
        ((MutableStateFlow) fragment.multitouch).setValue(Boolean.TRUE);
    }

    @Override
    public void onDragFailed() {
        fragment.getTimer().onStop();
        // canRetry is cleared before the dialog checks, so the retry is used up even when a dialog
        // is already showing or the fragment has no context and nothing is shown.
        if (fragment.canRetry) {
            // Only one retry is offered.
            fragment.canRetry = false;
            Dialog current = fragment.getAlertDialog();
            if (current == null || !current.isShowing()) {
                Context context = fragment.getContext();
                // If localization is null, the title and button texts are passed as null.
                if (context != null) {
                    fragment.setAlertDialog(AlertDialogHelper.showAlertDialogAndReturn(context,
                            fragment.localization != null ? fragment.localization.getString(R.string.multitouch_title) : null,
                            null,
                            fragment.localization != null ? fragment.localization.getString(R.string.error_ok_button) : null,
                            true,
                            fragment.localization != null ? fragment.localization.getString(R.string.cancel) : null,
                            new DialogAction(fragment, 1),
                            new DialogAction(fragment, 2),
                            false));
                }
            }
        } else {
            Dialog current = fragment.getAlertDialog();
            if (current != null && current.isShowing()) {
                AlertDialog dialog = fragment.getAlertDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            ((MutableStateFlow) fragment.drag).setValue(Boolean.FALSE);
            ((MutableStateFlow) fragment.calibration).setValue(Boolean.FALSE);
            // Drag and calibration are set false just before this call, so the second failure
            // yields a failed result.
            fragment.calculateResult();
        }
    }

    @Override
    public void onRowCount(int visibleRows, int totalRows) {
    }
}
