/*
 * Feeds a RecyclerView with one header row followed by one row per test view model. submitList
 * wraps the models in DataItem entries behind a single header, refreshes the whole list and
 * reports the first running test. getItemViewType maps each row to a view type, onCreateViewHolder
 * turns that type into a holder by asking each test family's factory in turn, and onBindViewHolder
 * hands the row's view model to that holder. Every binding follows the given lifecycle owner, and
 * each model's resumed job is cancelled when the adapter leaves its RecyclerView.
 */
package testlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.diagno.group.GroupResultCallback
import app.diagno.timer.TestItemViewHolder
import testtypes.UnknownTestType

import `in`.dortavel.diagno.cam.types.CameraTestType
import `in`.dortavel.diagno.cam.ui.holders.CameraTestHolder
import `in`.dortavel.diagno.capture.types.CaptureTestType
import `in`.dortavel.diagno.capture.ui.holders.CaptureTestHolder
import `in`.dortavel.diagno.connectivity.ui.holders.ConnectivityTestHolder
import `in`.dortavel.diagno.core.data.types.InlineTestType
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.device.types.DeviceTestType
import `in`.dortavel.diagno.device.ui.holders.DeviceTestHolder
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.groups.adapter.DataItem
import `in`.dortavel.diagno.display.types.DisplayTestType
import `in`.dortavel.diagno.display.ui.holders.DisplayTestHolder
import `in`.dortavel.diagno.location.types.LocationTestType
import `in`.dortavel.diagno.location.ui.holders.LocationTestHolder
import `in`.dortavel.diagno.longduration.ui.holders.LongDurationTestHolder
import `in`.dortavel.diagno.multimedia.types.MultimediaTestType
import `in`.dortavel.diagno.network.types.ConnectivityTestType
import `in`.dortavel.diagno.sensors.types.SensorTestType
import `in`.dortavel.diagno.sensors.ui.holders.SensorsTestHolder
import `in`.dortavel.diagno.ui.base.animation.CshAnimation
import `in`.dortavel.diagno.ui.base.bindingadapter.BindableAdapter
import `in`.dortavel.diagno.ui.base.databinding.CshHeaderLayoutBinding
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.events.InlineHelpEventViewHolder
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder
import `in`.dortavel.diagno.ui.base.holder.UnknownTestViewHolder
import `in`.dortavel.diagno.ui.multimedia.holders.MultimediaTestHolder
import `in`.dortavel.diagno_longduration.types.LongDurationTestType

/**
 * The title and subtitle fill the header, count goes to the group preview and summary holders, and
 * onFirstInProgress receives the adapter position of the first running test.
 */
class TestListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: FragmentActivity?,
    private val title: String?,
    private val subtitle: String?,
    private val count: Int?,
    private val onFirstInProgress: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<Any?> {

    /**
     * Starts with the header entry once submitList has run; before that it is empty and no rows
     * are shown.
     */
    private var items: List<DataItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Header rows get -2, group preview rows get 1004 and group summary rows get 1005. Any other
     * test is looked up by its id across the test type families in the order written, and the
     * first family that returns a type wins. An id that none of them matches falls back to
     * UnknownTestType.NA.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is DataItem.HeaderItem -> VIEW_TYPE_HEADER
        // Group preview and summary rows (ids group_preview_*, group_summary_*) take the two
        // TestItemViewHolder types of onCreateViewHolder.
        is DataItem.BaseTestViewModelItem -> if (item.viewModel is GroupPreviewViewModel) 1004
        else if (item.viewModel is GroupSummaryViewModel) 1005
        else {
            // The data model value may be null, in which case the id passed to every lookup is
            // null too.
            val data = item.viewModel.dataModel.value
            val diagnoTest = data?.id
            (InlineTestType.findViewTypeById(diagnoTest)
                    ?: InlineTestType.findViewTypeById(diagnoTest)
                    ?: CameraTestType.findViewTypeById(diagnoTest)
                    ?: ConnectivityTestType.findViewTypeById(diagnoTest)
                    ?: DeviceTestType.findViewTypeById(diagnoTest)
                    ?: DisplayTestType.findViewTypeById(diagnoTest)
                    ?: LocationTestType.findViewTypeById(diagnoTest)
                    ?: MultimediaTestType.findViewTypeById(diagnoTest)
                    ?: SensorTestType.findViewTypeById(diagnoTest)
                    ?: LongDurationTestType.findViewTypeById(diagnoTest)
                    ?: CaptureTestType.findViewTypeById(diagnoTest)
                    ?: UnknownTestType.NA).viewType
        }
    }

    /**
     * Only test item holders and the header are bound here; a holder of any other type is left as
     * it was created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTestItemViewHolder -> {
                // A BaseTestItemViewHolder is only made for non-header view types, so this row
                // should be a view-model item; a header row here would throw on the cast.
                val item = items[position] as DataItem.BaseTestViewModelItem
                with(holder) {
                    // Stores the adapter position on the tag holder under the animation's tag key,
                    // so row animations can read which position a view is showing.
                    binding.tagHolder.setTag(CshAnimation.TAG_KEY, position)
                    onBind(item.viewModel)
                }
            }
            is HeaderViewHolder -> {
                val binding = holder.binding
                // With neither a title nor a subtitle, the header view is hidden; otherwise both
                // are set, and a missing one is passed through as null.
                if (title == null && subtitle == null) {
                    binding.root.visibility = View.GONE
                } else {
                    binding.setTitle(title)
                    binding.setSubTitle(subtitle)
                }
            }
        }
    }

    /**
     * Type -2 gets a header binding. Every other type inflates one list item binding and offers it
     * to a chain of factories, each returning null for types it does not handle. The chain's order
     * therefore decides which holder wins when two families claim a type. If no factory matches,
     * an UnknownTestViewHolder is used, so the result is never null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val observer = lifecycleOwner
        if (viewType == VIEW_TYPE_HEADER) {
            return HeaderViewHolder(
                CshHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply { lifecycleOwner = observer })
        }
        // The lifecycle owner is set on the binding before any holder sees it, so data bound in
        // the layout follows the adapter's owner.
        return CshTestListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply { lifecycleOwner = observer }
            .let { binding ->
                when (viewType) {
                    // View type 4 is taken by the inline help event row before any other factory
                    // is asked.
                    4 -> InlineHelpEventViewHolder(
                        binding
                    )
                    else -> null
                }
                    ?: when (viewType) {
                        // The group preview and summary holders first clear the item layout's main
                        // container, then take the fixed arguments 12 and 13 respectively.
                        1004 -> TestItemViewHolder(
                            binding.apply { mainLayout.removeAllViews() },
                            fragment,
                            count,
                            12
                        )
                        1005 -> TestItemViewHolder(
                            binding.apply { mainLayout.removeAllViews() },
                            fragment,
                            count,
                            13
                        )
                        else -> null
                    }
                    ?: CameraTestHolder(fragment).getViewHolder(binding, viewType)
                    ?: ConnectivityTestHolder(fragment).getViewHolder(binding, viewType)
                    ?: DeviceTestHolder(fragment).getViewHolder(binding, viewType)
                    ?: DisplayTestHolder(
                        fragment, CompressedDiagnoSdkManager.udidInternal,
                        CompressedDiagnoSdkManager.imeiInternal,
                    ).getViewHolder(
                        binding,
                        viewType
                    )
                    ?: LocationTestHolder().getViewHolder(binding, viewType)
                    ?: MultimediaTestHolder(fragment).getViewHolder(binding, viewType)
                    ?: SensorsTestHolder(fragment).getViewHolder(binding, viewType)
                    ?: LongDurationTestHolder(
                        fragment,
                        observer
                    ).getViewHolder(binding, viewType)
                    ?: CaptureTestHolder(
                        fragment,
                        CompressedDiagnoSdkManager.imeiInternal
                    ).getViewHolder(binding, viewType)
                    ?: UnknownTestViewHolder(binding)
            }
    }

    /**
     * Cancels each view model's resumed job when the adapter is detached; the header item is
     * skipped, and a model whose job is null is left untouched.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        items.forEach { item ->
            if (item is DataItem.BaseTestViewModelItem) {
                val viewModel = item.viewModel
                viewModel.resumedJob?.cancel()
            }
        }
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every row is rebound rather than
     * diffed.
     */
    fun submitList(data: List<BaseTestViewModel>) {
        items = listOf(DataItem.HeaderItem.INSTANCE) +
                data.map { DataItem.BaseTestViewModelItem(it) }
        notifyDataSetChanged()
        // Finds the first model whose isInProgress is true and reports its adapter position. That
        // position is the data index plus one because of the header, so a test at index 3 is
        // reported as 4.
        for (i in data.indices) {
            val it = data[i]
            if (it.isInProgress.value == true) {
                // A running test at index 0 is not reported, and no test after the first running
                // one is checked. An isInProgress value of null or false counts as not running.
                if (i > 0) {
                    onFirstInProgress(i + 1)
                }
                break
            }
        }
    }

    /**
     * Only the list itself is checked by this cast; a non-list argument throws here, while a wrong
     * element type fails only later when that element is used as a BaseTestViewModel.
     */
    override fun setData(data: Any?) {
        submitList(data as List<BaseTestViewModel>)
    }

    private companion object {
        /**
         * Only getItemViewType and onCreateViewHolder use this value. It must differ from every
         * test view type, or a test row would be built as a header.
         */
        const val VIEW_TYPE_HEADER = -2
    }
}
