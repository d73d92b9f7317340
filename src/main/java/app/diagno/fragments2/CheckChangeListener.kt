package app.diagno.fragments2

import android.widget.CompoundButton
import androidx.appcompat.widget.V_2
import app.diagno.bridge.AutomaticGroupAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.internal.a_2
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel

/**
 * owner must be an AutomaticGroupFragment for action 0 and a Chip otherwise, or the cast throws.
 */
class CheckChangeListener(private val actionCode: Int, private val owner: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (actionCode) {
            0 -> {
                val fragment = owner as AutomaticGroupFragment
                val adapter = (fragment.binding.recyclerView.adapter as AutomaticGroupAdapter)
                // The adapter is refreshed only when the switch differs from allPassed.
                if (isChecked != adapter.allPassed) {
                    adapter.allPassed = isChecked
                    adapter.showResults()
                }
                val list = ArrayList<BaseGroupViewModel>()
                if (isChecked) {
                    val groupViewModels = fragment.automaticViewModel.getGroupViewModels()
                    if (groupViewModels != null) {
                        for (vm in groupViewModels) {
                            // When checked, only groups with a non-empty collectTestIds(false)
                            // result are kept.
                            if (AutomaticGroupFragment.getRetestTestIds(vm.testViewModels, false).isNotEmpty()) {
                                list.add(vm)
                            }
                        }
                    }
                    // Returning here leaves the switch checked and enabled.
                    if (list.isNotEmpty()) {
                        val adapter2 = (fragment.binding.recyclerView.adapter as AutomaticGroupAdapter)
                        adapter2.pendingUpdate = true
                        adapter2.groups = list
                        adapter2.showResults()
                        return
                    }
                    // Nothing to filter: turn the switch off for good
                    buttonView?.setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
                    // The listener is removed first so that resetting to unchecked does not call
                    // back into this method.
                    buttonView?.isChecked = false
                    buttonView?.isEnabled = false
                } else {
                    val adapter3 = (fragment.binding.recyclerView.adapter as AutomaticGroupAdapter)
                    adapter3.pendingUpdate = false
                    // Unchecking restores the groups held in pendingData.
                    adapter3.groups = adapter3.pendingData
                    adapter3.showResults()
                }
            }
            else -> {
                val delegate = (owner as Chip).Q
                if (delegate != null) {
                    val group = (delegate as V_2).y as a_2
                    if (if (isChecked) group.a(owner) else group.e(owner, group.e)) {
                        group.d()
                    }
                }
                // The Chip's own listener is told of every change, after the group update.
                owner.M?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
