/*
 * Sends the current status for a transaction through the activity's view model, pausing one second
 * first when asked to.
 */
package app.pdd.status

import `in`.dortavel.capture.PrimaryActivity
import kotlinx.coroutines.delay

suspend fun sendDelayedPddStatus(
    isSendingDelayedStatus: Boolean?,
    activity: PrimaryActivity,
    pddTxnId: String,
    viewModelData: String
) {
    // A null or false flag skips the pause and sends at once.
    if (isSendingDelayedStatus == true) {
        delay(1000)
    }
    activity.viewModel.value.sendCurrentPddStatusWoS(
        activity,
        pddTxnId,
        viewModelData,
        InternetOrViewModelSupplier(activity, 0) as () -> Boolean
    )
}
