package agentui

import app.status.FCheckVolumeDiagnoseDelegate
import `in`.dortavel.capture.PrimaryActivity

/**
 * Work posted to run a little later, picked by kind. Kind 22 fetches the PDD config of a newly
 * initiated transaction (first: the PrimaryActivity, second: the transaction id); kind 26 sends
 * the volume-button check's status again (first: its delegate, second: the status).
 */
class DeferredTask(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val activity = first as PrimaryActivity
                activity.getPddConfig(activity, activity.viewModel.value.flowTypeDecided, second as String?)
            }
            else -> (first as FCheckVolumeDiagnoseDelegate).sendStatus(second as String?)
        }
    }
}
