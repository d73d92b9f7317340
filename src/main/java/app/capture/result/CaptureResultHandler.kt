/*
 * Handles the outcome of a capture run, which arrives as a success flag and an optional Intent,
 * and turns it into one call on CaptureViewModel. Any transaction id in the Intent is saved to SDK
 * preferences first. When fromActivityResult is set, the "result" extra is compared with the
 * OverallPddStatus codes to choose success, a retry dialog, pending, skipped or failed. Otherwise
 * the transaction id, the view model's isRetry flag and the stored PDD mode choose between a
 * retest, success and failure.
 */
package app.capture.result

import android.content.Context
import android.content.Intent
import android.view.View
import actions.ActionRunner
import esim.lambdas.ViewModelActionRunner
import `in`.dortavel.capture.PrimaryAnalyticsEventManager
import `in`.dortavel.capture.fragment.EndTestFragment
import `in`.dortavel.diagno.capture.tests.CaptureViewModel
import `in`.dortavel.diagno.capture.types.CaptureTestType
import `in`.dortavel.diagno.capture.ui.tests.CaptureViewHolder
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.pdd.common.sealed.TestFlowState
import app.diagno.actions.FunctionDispatcher
import app.binding2.AlertDialogAction
import `in`.dortavel.cec.app.R

/**
 * Used as a two-argument function, so it can be passed wherever a (Boolean, Intent?) callback is
 * expected.
 */
class CaptureResultHandler(
    val fromActivityResult: Boolean,
    val viewModel: CaptureViewModel,
    val viewHolder: CaptureViewHolder,
) : Function2<Boolean, Intent?, Unit> {
    override fun invoke(isSuccess: Boolean, data: Intent?) {

        // The id is stored before any branching, so it is persisted whichever outcome follows,
        // failure included.
        val pddTransactionId = data?.getStringExtra("pdd_transaction_id")?.also {
            viewHolder.sdkPreferences().edit().putString("pdd_transaction_id", it).apply()
        }
        if (fromActivityResult) {
            if (data != null) {
                // A missing or null "result" extra becomes "0". An Intent with no extras therefore
                // goes through the same checks as a "0" code, and ends in onFailed unless some
                // status has that code.
                val pddStatus = if (data.hasExtra("result")) {
                    data.getStringExtra("result") ?: "0"
                } else {
                    "0"
                }
                // Statuses are matched on the string form of each code, and the first match wins.
                // A value such as "01" would not match a code of 1 and would fall through to
                // onFailed.
                if (pddStatus == EndTestFragment.Companion.OverallPddStatus.PASS.INSTANCE.code.toString()) {
                    CshLogger.d("cdp-pddtxnid onSuccess", pddTransactionId.toString())
                    viewModel.onSuccess(pddTransactionId)
                } else if (pddStatus == EndTestFragment.Companion.OverallPddStatus.RETRY.INSTANCE.code.toString()) {
                    val controller = viewHolder.ixdaTraController
                    // With no controller, a RETRY result does nothing: no dialog and no view model
                    // call.
                    if (controller != null) {
                        val onRetry = ViewModelActionRunner(24, viewHolder, viewModel)
                        val context = controller.context as Context
                        // Title, message and button text are read through LocalizationUtility from
                        // the controller's context, so they follow the app's chosen locale.
                        val title = LocalizationUtility.getLocalizedResources(context, context.resources)
                            .getString(R.string.capture_result_title)
                        val message = LocalizationUtility.getLocalizedResources(context, context.resources)
                            .getString(R.string.positive)
                        val actionText = LocalizationUtility.getLocalizedResources(context, context.resources)
                            .getString(R.string.share_results)
                        val onCancel = ActionRunner(20, controller)
                        val view = controller.overlayView as View?
                        // Show the retry prompt only when it is not already on screen
                        if (view == null || !view.isAttachedToWindow) {
                            (controller.viewModel as CaptureViewModel).onPause(
                                DiagnoState.Pending(
                                    StatusPendingReason.None,
                                    null,
                                    AlertDialogAction(controller, title, message, actionText, onRetry, onCancel, 3) as (Boolean) -> Unit
                                ),
                                FunctionDispatcher(17)
                            )
                        }
                    }
                } else if (pddStatus == EndTestFragment.Companion.OverallPddStatus.PENDING.INSTANCE.code.toString()) {
                    // The pending flag is written to preferences before the view model is told, so
                    // it is already stored when onPending runs.
                    viewHolder.sdkPreferences()?.edit()?.putBoolean("key_pdd_end_pending", true)?.apply()
                    viewModel.onPending(pddTransactionId)
                } else if (pddStatus == EndTestFragment.Companion.OverallPddStatus.SKIP.INSTANCE.code.toString()) {
                    viewModel.onSkipped()
                } else {
                    viewModel.onFailed()
                }
            }
        } else {
            // Non-activity path: the presence of a transaction id decides between success and the
            // fallback below.
            if (pddTransactionId != null) { // not null
                if (viewModel.isRetry) {
                    // Resetting the id to PDD_END and clearing isRetry before retest means the
                    // next result is not treated as a retry again.
                    viewModel.id = CaptureTestType.PDD_END.id
                    viewModel.isRetry = false
                    viewHolder.retest(viewModel)
                } else {
                    viewModel.onSuccess(pddTransactionId)
                    PrimaryAnalyticsEventManager.INSTANCE.setAnalytics(null)
                }
            } else { // data transaction id null
                // The stored mode maps to one of two flow states. Any other value, including a
                // missing one, gives null and leads to failure.
                val pddMode = PreferenceUtils(viewHolder.context).getString("KEY_PDD_MODE")
                val flowState = when (pddMode) {
                    TestFlowState.WithoutSocketFlow.INSTANCE.mode -> TestFlowState.WithoutSocketFlow.INSTANCE
                    TestFlowState.AutomateFlow.INSTANCE.mode -> TestFlowState.AutomateFlow.INSTANCE
                    else -> null
                }
                // Socket-less and automated flows succeed on a first attempt even without a transaction id
                if (flowState != null && !viewModel.isRetry) {
                    // The success is reported with an empty id, since none was returned.
                    viewModel.onSuccess("")
                } else {
                    if (viewModel.isRetry) {
                        viewModel.id = CaptureTestType.PDD_END.id
                        viewModel.isRetry = false
                        // A failed retry clears the retry state and records key_was_skipped before
                        // reporting failure.
                        viewHolder.sdkPreferences()?.edit()?.putBoolean("key_was_skipped", true)?.apply()
                    }
                    viewModel.onFailed()
                    PrimaryAnalyticsEventManager.INSTANCE.setAnalytics(null)
                }
            }
        }

    }
}
