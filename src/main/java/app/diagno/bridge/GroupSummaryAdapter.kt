/*
 * Lists tests with pass or fail icons. When selectionEnabled is set, each non-passing test also
 * gets a checkbox whose checked state comes from the ids in selectedIds.
 */
package app.diagno.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.diagno.databinding.CshGroupSummaryItmeBinding
import `in`.dortavel.diagno.ui.base.models.TestUIModel

class GroupSummaryAdapter(
    private val items: List<BaseTestViewModel>,
    private val selectionEnabled: Boolean
) :
    RecyclerView.Adapter<GroupSummaryViewHolder>() {
    /**
     * Ids of selected tests, each stored once, in insertion order; it outlives rebinding, so
     * checkbox state is restored from here rather than from the view.
     */
    @JvmField val selectedIds = LinkedHashSet<String>()
    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupSummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GroupSummaryViewHolder(this, CshGroupSummaryItmeBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: GroupSummaryViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            testUIModel = item.uiModel().value as TestUIModel
            val isSelected = holder.adapter.selectedIds.contains(item.id)
            // Removed before isChecked is set, so restoring a recycled checkbox does not fire the
            // listener of the item it showed before.
            checkbox.setOnCheckedChangeListener(null)
            testFailIcon.visibility = if (item.splitResult.overallStatus == "pass") View.GONE else View.VISIBLE
            checkbox.isChecked = isSelected
            checkbox.setOnCheckedChangeListener(SelectionToggleListener(holder.adapter, item))
            if (holder.adapter.selectionEnabled) {
                // A passing test's checkbox is INVISIBLE, keeping its space in the row; any status
                // other than exactly "pass", including null, makes it visible.
                checkbox.visibility =
                    if (item.splitResult.overallStatus == "pass") View.INVISIBLE else View.VISIBLE
            } else {
                checkbox.visibility = View.GONE
            }
            testSuccessIcon.visibility = if (item.splitResult.overallStatus == "pass") View.VISIBLE else View.GONE
            testViewModel = item
            executePendingBindings()
        }
    }

}
