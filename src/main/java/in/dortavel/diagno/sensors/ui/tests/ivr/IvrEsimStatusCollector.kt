/*
 * Collects viewModel.currentStatus into a FlowEmitter given 7. Here callback comes before
 * statusList, both in the parameters and in the FlowEmitter call.
 */
package `in`.dortavel.diagno.sensors.ui.tests.ivr

import androidx.fragment.app.FragmentActivity
import app.ui.tests.FlowEmitter
import `in`.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel

internal suspend fun collectEsimStatus(
    viewModel: IvrEsimViewModel,
    callback: IvrTestViewHolder,
    statusList: List<*>,
    activity: FragmentActivity,
) {
    viewModel.currentStatus.collect(FlowEmitter(viewModel, callback, statusList, activity, 7))
}
