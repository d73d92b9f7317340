package in.dortavel.capture.fragment;

import app.ui.helpers.DialogActions;

import in.dortavel.capture.IAnalyticsEvent;
import in.dortavel.capture.PrimaryAnalyticsEventManager;
import in.dortavel.capture.fragment.EndTestFragment.Companion.OverallPddStatus;

/**
 * Handles the buttons of the confirmation dialog
 * displayed on the {@link EndTestFragment} on back press.
 */
public final class EndTestDialogListener extends DialogActions {

    // The fragment that showed the dialog
    public final EndTestFragment fragment;

    /**
     * Creates a new dialog listener for the given fragment.
     *
     * @param fragment The {@link EndTestFragment} managing the flow.
     */
    public EndTestDialogListener(EndTestFragment fragment) {
        // The listener keeps a reference to the fragment, so the dialog buttons act on that
        // fragment's status and view model.
        this.fragment = fragment;
    }

    // ----------------------------------------------------------------------
    // Dialog Button Handlers
    // ----------------------------------------------------------------------

    /**
     * Starts the final submission: {@link EndTestFragment#startLoading()}.
     */
    @Override
    public void onConfirm() {
        // Starts the submission again; the fragment stays open and the loading view is shown.
        fragment.startLoading();
    }

    /**
     * Fires the analytics event for the current status
     * ({@code "retry"} or {@code "pending"}) and finishes the fragment
     * with the view model's transaction id.
     */
    @Override
    public void onCancel() {
        // Check current PDD status and record corresponding analytics
        if (fragment.overallStatus ==
                OverallPddStatus.RETRY.INSTANCE.getCode()) {

            // The analytics manager may be unset, and then no event is sent.
            IAnalyticsEvent analytics =
                    PrimaryAnalyticsEventManager.INSTANCE.getAnalytics();

            if (analytics != null) {
                analytics.onEvent(
                        7, "retry");
            }

        } else if (fragment.overallStatus ==
                OverallPddStatus.PENDING.INSTANCE.getCode()) {

            IAnalyticsEvent analytics =
                    PrimaryAnalyticsEventManager.INSTANCE.getAnalytics();

            if (analytics != null) {
                analytics.onEvent(7, "pending");
            }
        }

        // Always called with true, so a RETRY result carries the view model's transaction id. For
        // any status other than RETRY or PENDING, no event is recorded before finishing.
        fragment.finishWithResult(true);
    }
}
