/*
 * Suspends to collect viewModel.currentStatus. Every emitted status goes to a FlowEmitter built
 * from the view model, statusList, callback, activity and 5.
 */
package `in`.dortavel.diagno.sensors.ui.tests.ivr

import androidx.fragment.app.FragmentActivity
import app.ui.tests.FlowEmitter
import `in`.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel

internal suspend fun collectIvr1Status(
    viewModel: Ivr1ViewModel,
    statusList: List<*>,
    callback: IvrTestViewHolder,
    activity: FragmentActivity,
) {
    viewModel.currentStatus.collect(FlowEmitter(viewModel, statusList, callback, activity, 5))
}
