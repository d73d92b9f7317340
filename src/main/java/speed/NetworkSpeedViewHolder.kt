package speed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.diagno.logging.DiagnoCallbackPresenter
import diagnostics.collectors.DiagnoStateCollector
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.network.tests.livecall.one.LiveCallOneViewModel
import `in`.dortavel.diagno.network.tests.livecall.two.LiveCallTwoViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import kotlinx.coroutines.launch

/**
 * The live-call rows: kind 0 binds the SIM 1 call test, any other kind the SIM 2 one. Binding
 * follows the test's status; on resume the collector builds [controller] once and starts the call.
 */
class NetworkSpeedViewHolder(
    binding: CshTestListItemLayoutBinding,
    @JvmField val activity: FragmentActivity?,
    @JvmField val kind: Int,
) : BaseTestItemViewHolder(binding) {

    /** The live-call presenter, built on the first resume that has an activity. */
    @JvmField
    var controller: DiagnoCallbackPresenter? = null

    override fun bindBody(baseTestViewModel: BaseTestViewModel) {
        // Without an activity no presenter can be built, so nothing follows the status.
        if (activity == null) return
        // The job is kept on the model, so a rebind replaces the earlier collection.
        baseTestViewModel.resumedJob?.cancel(null)
        baseTestViewModel.resumedJob = baseTestViewModel.viewModelScope.launch {
            if (kind == 0) {
                val model = baseTestViewModel as LiveCallOneViewModel
                model.currentStatus.collect(DiagnoStateCollector(18, model, this@NetworkSpeedViewHolder))
            } else {
                val model = baseTestViewModel as LiveCallTwoViewModel
                model.currentStatus.collect(DiagnoStateCollector(19, model, this@NetworkSpeedViewHolder))
            }
        }
    }
}
