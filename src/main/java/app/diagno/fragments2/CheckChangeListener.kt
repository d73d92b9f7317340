/*
 * Reacts to checked-state changes, with actionCode choosing the behavior. For code 0 the owner
 * must be an AutomaticGroupFragment. Checking the switch narrows its AutomaticGroupAdapter to
 * groups that still have tests to retest, and unchecking puts back the adapter's pendingData. The
 * adapter's allPassed flag follows the switch, and pendingUpdate records whether the narrowed list
 * is showing.
 */
package app.diagno.fragments2

import android.widget.CompoundButton
import app.diagno.bridge.AutomaticGroupAdapter
import com.google.android.material.chip.Chip
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel

class CheckChangeListener(private val actionCode: Int, private val owner: Any) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (actionCode) {
            0 -> {
                val fragment = owner as AutomaticGroupFragment
                val adapter = (fragment.binding.recyclerView.adapter as AutomaticGroupAdapter)
                // allPassed and this first showResults call happen only when the switch differs
                // from the adapter's current flag, so a repeated event with the same value skips
                // them.
                if (isChecked != adapter.allPassed) {
                    adapter.allPassed = isChecked
                    adapter.showResults()
                }
                val list = ArrayList<BaseGroupViewModel>()
                if (isChecked) {
                    val groupViewModels = fragment.automaticViewModel.getGroupViewModels()
                    if (groupViewModels != null) {
                        for (vm in groupViewModels) {
                            // A group is kept only if getRetestTestIds with false returns at least
                            // one id. For example, with three groups where just one returns ids,
                            // the adapter ends up showing that one group.
                            if (AutomaticGroupFragment.getRetestTestIds(vm.testViewModels, false).isNotEmpty()) {
                                list.add(vm)
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        val adapter2 = (fragment.binding.recyclerView.adapter as AutomaticGroupAdapter)
                        // pendingUpdate = true marks the adapter as showing the narrowed subset,
                        // and the unchecked branch clears it when it swaps pendingData back in.
                        adapter2.pendingUpdate = true
                        adapter2.groups = list
                        adapter2.showResults()
                        return
                    }
                    // Nothing to filter: turn the switch off for good
                    buttonView?.setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
                    buttonView?.isChecked = false
                    buttonView?.isEnabled = false
                } else {
                    val adapter3 = (fragment.binding.recyclerView.adapter as AutomaticGroupAdapter)
                    adapter3.pendingUpdate = false
                    adapter3.groups = adapter3.pendingData
                    adapter3.showResults()
                }
            }
            else -> {
                // Material's own Chip listener: the chip group update and the chip's listener run
                // inside Chip itself (its fields are private in the library), so nothing is left here.
                owner as Chip
            }
        }
    }
}
