/*
 * Shows test groups in a RecyclerView, one row per group, and fills each row's inner list view
 * with one inflated child binding per test. In results mode the children are result items with a
 * retest click handler; otherwise they are plain test items. setData and the pendingUpdate flag
 * decide what happens to new data: it either replaces the displayed groups, or is only held in
 * pendingData while rows are rebound showing tests in retest states. Each holder keeps a reference
 * back to this adapter, and binding reads the adapter's settings through it.
 */
package app.diagno.bridge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.diagno.fragments.FragmentStateCallback
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.ui.base.bindingadapter.BindableAdapter
import `in`.dortavel.diagno.ui.base.databinding.CshAutomaticAdapterResultsItemBinding
import `in`.dortavel.diagno.ui.base.databinding.CshAutomaticAdapterTestItemBinding
import `in`.dortavel.diagno.ui.base.databinding.CshAutomaticGroupFragmentBinding
import `in`.dortavel.diagno.ui.base.models.GroupUIModel
import `in`.dortavel.diagno.ui.base.models.TestUIModel

internal class AutomaticGroupAdapter(
    private val showResults: Boolean,
    var allPassed: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val retestEnabled: Boolean,
    @JvmField val clickListener: FragmentStateCallback
) :
    RecyclerView.Adapter<AutomaticGroupViewHolder>(), BindableAdapter<List<Any>> {
    override fun getItemCount(): Int {
        return this.groups.size
    }

    /**
     * While true, setData keeps the displayed groups unchanged and binding shows only tests whose
     * status is in DiagnoState.retestStates().
     */
    var pendingUpdate: Boolean = false

    /**
     * Latest list given to setData; it can differ from groups, and onDetachedFromRecyclerView
     * walks this list, not groups.
     */
    var pendingData: List<Any> = listOf()
    var groups: List<Any> = listOf()

    override fun onBindViewHolder(holder: AutomaticGroupViewHolder, position: Int) {
        val group = groups[position] as BaseGroupViewModel
        with(holder) {
            binding.apply {
                this.lifecycleOwner = holder.adapter.lifecycleOwner
                val currentLifecycleOwner = holder.adapter.lifecycleOwner
                this.currentLifecycleOwner = currentLifecycleOwner
                groupModel = group
                // Nullable cast: a group whose ui model holds null binds with a null groupUiModel.
                this.groupUiModel = group.uiModel().value as GroupUIModel?
                executePendingBindings()
            }
            if (holder.adapter.showResults) {
                val adapter = holder.adapter
                // Only adjusted in results mode; allPassed true hides successMsg and space, false
                // shows them.
                if (adapter.allPassed) {
                    binding.successMsg.visibility = View.GONE
                    binding.space.visibility = View.GONE
                } else {
                    binding.successMsg.visibility = View.VISIBLE
                    binding.space.visibility = View.VISIBLE
                }
            }
            val parent = binding.listView
            val tests = group.testViewModels.run {
                // Holders are recycled, so the child views from a previous bind are cleared before
                // new ones are added.
                binding.listView.removeAllViews()
                if (adapter.pendingUpdate) {
                    val states = DiagnoState.retestStates()
                    filter {
                        it.currentStatus.value in states
                    }
                } else {
                    this
                }
            }
            val showResult = adapter.showResults
            for (test in tests) {
                val testViewModel = test
                val uiModel = testViewModel.uiModel().value as TestUIModel
                // The first test without a title ends the loop, so that test and every test after
                // it in this group get no child view.
                if (uiModel.title == null) {
                    break
                } else if (showResult) {
                    // Inflated with attachToParent true, so the child is already added to the list
                    // view and needs no addView.
                    val resultTestChildBinding = CshAutomaticAdapterResultsItemBinding.inflate(
                        LayoutInflater.from(binding.listView.context),
                        parent, true
                    )
                    resultTestChildBinding.apply {
                        lifecycleOwner = holder.adapter.lifecycleOwner
                        testUIModel = uiModel
                        viewModel = testViewModel
                        retestText.tag = adapter.retestEnabled
                        executePendingBindings()
                        retestText.setOnClickListener(
                            ClickActionListener(
                                group,
                                testViewModel,
                                0,
                                holder.adapter
                            )
                        )
                    }
                } else {
                    val testChildBinding = CshAutomaticAdapterTestItemBinding.inflate(
                        LayoutInflater.from(binding.listView.context),
                        parent, true
                    )
                    testChildBinding.apply {
                        lifecycleOwner = holder.adapter.lifecycleOwner
                        testUIModel = uiModel
                        viewModel = testViewModel
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutomaticGroupViewHolder {
        val binding =
            CshAutomaticGroupFragmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setLifecycleOwner(this.lifecycleOwner)
        return AutomaticGroupViewHolder(this, binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pendingData.forEach {
            val group = it as BaseGroupViewModel
            group.testViewModels.forEach {
                // Cancels each test's resumed job so work tied to these rows stops once the list
                // is detached; tests with no job are skipped.
                it.resumedJob?.cancel(null)
            }
        }
    }

    /**
     * Rebinds every row with the current groups and allPassed, after the results filter changed.
     */
    fun showResults() {
        notifyDataSetChanged()
    }

    /**
     * With pendingUpdate set, the data is only remembered and the current groups are rebound;
     * otherwise it becomes the displayed groups and every row rebinds.
     */
    override fun setData(data: List<Any>) {
        this.pendingData = data
        if (pendingUpdate) {
            this.notifyDataSetChanged()
        } else {
            pendingUpdate = false
            groups =
                data
            this.notifyDataSetChanged()
        }
    }
}
