package status

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import simcontrol.SimController
import diagnostics.collectors.DiagnoStateCollector
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim1ViewModel
import `in`.dortavel.diagno.network.tests.sim.Sim2ViewModel
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import kotlinx.coroutines.launch

/**
 * The SIM rows: kind 0 binds the SIM 1 test, any other kind the SIM 2 one. Binding
 * follows the test's status; on resume the collector builds [controller] once and starts the test.
 */
class ConnectivityStatusViewHolder(
    binding: CshTestListItemLayoutBinding,
    @JvmField val activity: FragmentActivity?,
    @JvmField val kind: Int,
) : BaseTestItemViewHolder(binding) {

    /** The SIM controller, built on the first resume that has an activity. */
    @JvmField
    var controller: SimController? = null

    override fun bindBody(baseTestViewModel: BaseTestViewModel) {
        // Without an activity no controller can be built, so nothing follows the status.
        if (activity == null) return
        // The job is kept on the model, so a rebind replaces the earlier collection.
        baseTestViewModel.resumedJob?.cancel(null)
        baseTestViewModel.resumedJob = baseTestViewModel.viewModelScope.launch {
            if (kind == 0) {
                val model = baseTestViewModel as Sim1ViewModel
                model.currentStatus.collect(DiagnoStateCollector(24, model, this@ConnectivityStatusViewHolder))
            } else {
                val model = baseTestViewModel as Sim2ViewModel
                model.currentStatus.collect(DiagnoStateCollector(25, model, this@ConnectivityStatusViewHolder))
            }
        }
    }
}
