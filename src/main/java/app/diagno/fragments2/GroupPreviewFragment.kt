package app.diagno.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.diagno.bridge.GroupPreviewAdapter
import app.diagno.bridge.ResultDispatchLambda
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.diagno.databinding.CshGroupPreviewFragmentBinding
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import melviVan.DispatchingWrapper

/**
 * Lists the tests of a group before they run. Continue resumes the group preview view model and
 * closes this screen, as Dispatcher.onSuccess does; skip all first marks the group's tests skipped.
 */
class GroupPreviewFragment : BaseFragment() {
    lateinit var binding: CshGroupPreviewFragmentBinding
    // Wraps the GroupPreviewViewModel as its target.
    var groupPreview: DispatchingWrapper? = null
    var tests: List<BaseTestViewModel>? = null
    var skipAllVisible: Boolean = false
    var groupViewModel: BaseGroupViewModel? = null

    override fun canProceed(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CshGroupPreviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = groupPreview?.target as GroupPreviewViewModel?
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = GroupPreviewAdapter(ArrayList(tests ?: emptyList()))
        binding.headerTitle.text = model?.getGroupTitle()
        binding.skipAllBtn.visibility = if (skipAllVisible) View.VISIBLE else View.GONE
        binding.skipAllBtn.setOnClickListener {
            model?.skipAllTest()
            proceed(model)
        }
        binding.continueBtn.setOnClickListener {
            proceed(model)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun proceed(model: GroupPreviewViewModel?) {
        model?.onResume(DiagnoState.Resumed, ResultDispatchLambda(0, model) as (Boolean) -> Unit)
        // popBackStack needs the parent fragment manager, which a detached fragment no longer has.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }
}
