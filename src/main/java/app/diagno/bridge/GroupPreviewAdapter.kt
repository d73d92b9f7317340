/*
 * Shows a read-only list of tests as rows, binding each test's view model and its current ui model
 * into a preview item layout.
 */
package app.diagno.bridge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.diagno.databinding.CshGroupPreviewItmeBinding
import `in`.dortavel.diagno.ui.base.models.TestUIModel

class GroupPreviewAdapter(private val items: ArrayList<BaseTestViewModel>) :
    RecyclerView.Adapter<GroupPreviewViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupPreviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GroupPreviewViewHolder(CshGroupPreviewItmeBinding.inflate(inflater,parent,false))
    }

    override fun onBindViewHolder(holder: GroupPreviewViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            // The ui model's current value must be a non-null TestUIModel, or this cast throws;
            // bindings are executed at once so recycled rows show the new item.
            testUIModel = item.uiModel().value as TestUIModel
            testViewModel = item
            executePendingBindings()
        }
    }
}
