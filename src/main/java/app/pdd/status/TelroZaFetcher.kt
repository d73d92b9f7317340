/*
 * Turns off the activity's autoStart flag, logs the call, then asks the activity's view model for
 * the secondary app status.
 */
package app.pdd.status

import android.util.Log
import `in`.dortavel.capture.PrimaryActivity
import `in`.dortavel.pdd.common.net.response.PDDConfig

suspend fun fetchTelroZa(
    activity: PrimaryActivity,
    pddConfig: PDDConfig,
    sessionId: String?
) {
    activity.autoStart = false
    Log.e("allowRepeatApiCall", "API call")
    // A null transaction id in the config is passed on as an empty string.
    activity.viewModel.value.getSecondaryAppStatus(
        pddConfig.pddTxnId ?: "",
        sessionId,
        activity
    )
}
