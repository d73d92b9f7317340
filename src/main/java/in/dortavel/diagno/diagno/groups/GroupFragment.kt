/*
 * Shows one group of diagnostic tests as a list and keeps the group view model's start, pause,
 * resume and stop in step with the fragment's own lifecycle. getInstance packs the group, its UI
 * model, flags and allowed states into the arguments, and onViewCreated reads them back through
 * BundleConstants. onViewCreated then hands the group and its test view models to VMController,
 * binds the list and fills the preview, summary and RallaRio view models. The group view model is
 * the activity-scoped ManualViewModel, so its state is shared with the activity and outlives a
 * recreated view. canProceed pauses the group and either opens a confirmation dialog or lets the
 * group stop.
 */
package `in`.dortavel.diagno.diagno.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import testlist.TestListAdapter
import app.diagno.bridge.GroupCompleteForwarder
import app.collector.ResultCollector
import kotlinx.coroutines.launch
import `in`.dortavel.diagno.core.data.models.GroupModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupPreviewViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.diagno.R
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.diagno.viewmodel.ManualViewModel
import `in`.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel
import `in`.dortavel.diagno.ui.base.controller.VMController
import `in`.dortavel.diagno.ui.base.databinding.CshFragmentGroupTestBinding
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.fragments.BundleConstants
import `in`.dortavel.diagno.ui.base.models.GroupUIModel
import `in`.dortavel.diagno.ui.base.util.TestItemUtil
import `in`.dortavel.localization.core.LocalizationUtility

class GroupFragment : BaseFragment() {

  lateinit var binding: CshFragmentGroupTestBinding
  private var adapter: TestListAdapter? = null
  /**
   * Taken from the arguments in onViewCreated, then replaced by the copy saved in
   * onSaveInstanceState when the fragment is restored.
   */
  @JvmField var groupUiModel: GroupUIModel? = null
  /**
   * True while the next-group confirmation dialog is open, so that onResume keeps the group paused
   * behind it.
   */
  @JvmField var dialogShown = false

  /**
   * Public and never changed here, so the automatic stop on completion is skipped unless a caller
   * sets this to false.
   */
  @JvmField var showGroupControls = true

  /**
   * Set by onStart so that the first onResume after it only clears the flag, because onStart
   * already started the group. A later onResume with no onStart in between, as after a pause,
   * resumes the group view model.
   */
  private var resumePending = true

  private val resultViewModel: ResultViewModel by activityViewModels()

  /**
   * Exposed as the Lazy itself so Java callers can reach it; groupViewModel below resolves to its
   * value.
   */
  @JvmField val manualViewModel: Lazy<ManualViewModel> = activityViewModels()

  private val diagnoViewModel: DiagnoViewModel by activityViewModels()

  val groupViewModel: BaseGroupViewModel by lazy {
    manualViewModel.value
  }

  companion object {
    @Keep
    fun getInstance(
      groupModel: GroupModel,
      groupUiModel: GroupUIModel?,
      diagnoStates: Array<DiagnoState>?,
      showGroupControls: Boolean?,
      isRetestScreen: Boolean,
      isFirstScreen: Boolean
    ): GroupFragment {
      val groupFragment = GroupFragment()

      val bundle = Bundle().apply {
        putParcelable("group_model", groupModel)
        putParcelable("group_ui_model", groupUiModel)
        // A null showGroupControls is stored as true.
        putBoolean("group_controls", showGroupControls ?: true)
        putBoolean("is_retest_screen", isRetestScreen)
        putBoolean("is_first_screen", isFirstScreen)
        // Only the event type ids are stored; a null diagnoStates stores a null array, and
        // onViewCreated then falls back to the runnable states.
        putStringArray("test_state_list", diagnoStates?.map { it.eventType.id }?.toTypedArray())
      }

      groupFragment.arguments = bundle
      return groupFragment
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = CshFragmentGroupTestBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onPause() {
    // The fragment only pauses once the group view model has paused
    groupViewModel.onPause(DiagnoState.Paused) {
      super.onPause()
    }
  }

  override fun onResume() {
    super.onResume()
    // While the dialog is open, the group is paused again and the window setup below is skipped.
    if (dialogShown) {
      groupViewModel.onPause(DiagnoState.Paused) {}
      return
    }
    groupViewModel.testViewModels.forEach { testViewModel ->
      this@GroupFragment.activity?.let { testViewModel.setWindow(it.window) }
    }
    if(resumePending.not()) {
      groupViewModel.onResume(DiagnoState.Resumed) {}
    } else {
      resumePending = false
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    CshLogger.d("BundleSizeHelper", "saveState  from GroupFragment")
    outState.putParcelable("group_ui_model", groupUiModel)
    super.onSaveInstanceState(outState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A retest from the group summary resubmits the narrowed tests and starts the group again.
    lifecycleScope.launch { groupViewModel.reTestClicked.collect(ResultCollector(13, this@GroupFragment)) }
  }

  override fun onStart() {
    super.onStart()
    resumePending = true
    groupViewModel.onStart(DiagnoState.Start) {}
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val group = BundleConstants.INSTANCE.getGroupModel(arguments)
    groupUiModel = BundleConstants.INSTANCE.getGroupUIModel(arguments)
    // Cleared before the completion collector below starts, so a completed flag left in the shared
    // view model does not stop the group at once.
    groupViewModel.setAllCompleted(false)
    // Allow from beginning
    groupViewModel.resetTo(DiagnoState.None)

    activity?.let {
      // Test ids with no view model in diagnoViewModel are dropped by mapNotNull rather than
      // failing.
      val testViewModels = group?.testList?.mapNotNull { diagnoViewModel.getTestViewModel(it.id) }
      VMController().manageViewModels(
        it as AppCompatActivity,
        group,
        groupUiModel,
        groupViewModel,
        testViewModels?.let { ArrayList(it) },
        resultViewModel,
        GroupCompleteForwarder(this@GroupFragment, 1),
        CompressedDiagnoSdkManager.resultCallback,
        CompressedDiagnoSdkManager.sessionId
      )
    }

    // Collection is suspended whenever the view is below STARTED.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      groupViewModel.isAllTestCompleted().collect { isAllCompleted ->
        if (isAllCompleted.not()) return@collect
        // The group stops by itself only when every test is complete, group controls are hidden
        // and this is not a retest screen; it then waits one second before stopping.
        if(showGroupControls)  return@collect
        if(BundleConstants.INSTANCE.isRetestScreen(arguments)) return@collect
        delay(1000)
        groupViewModel.onStop(DiagnoState.Stopped, false) {}
      }
    }

    // Overrides the groupUiModel read from the arguments above.
    if (savedInstanceState != null) {
      groupUiModel = savedInstanceState.getParcelable("group_ui_model")
    }
    // The view model must already hold a non-null GroupUIModel here, or the cast throws.
    val uiModel = groupViewModel.uiModel().value as GroupUIModel
    binding.groupModel = groupViewModel
    binding.uiModel = uiModel
    binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
    adapter = TestListAdapter(
      viewLifecycleOwner,
      requireActivity(),
      uiModel.title,
      uiModel.subTitle,
      diagnoViewModel.getContainerId()
    ) { position: Int ->
      binding.recyclerView.smoothScrollToPosition(position)
    }
    binding.recyclerView.adapter = adapter
    binding.recyclerView.itemAnimator = null

    binding.lifecycleOwner = viewLifecycleOwner
    // When the arguments give no state list, every runnable state is allowed.
    val newStates = BundleConstants.INSTANCE.getDiagnoStates(arguments) ?: DiagnoState.runnableStates()
    groupViewModel.setStates(newStates)

    // Each test view model gets the activity window; only the three types below also get a list to
    // load, and any other type is left as it is.
    groupViewModel.testViewModels.forEach {
      this@GroupFragment.activity?.let { activity -> it.setWindow(activity.window) }
      when (it) {
        is GroupPreviewViewModel -> {
          // The preview shows the retest panel only when the UI model has skip text.
          val retest_panel = TestItemUtil.getSkipText(uiModel) != null
          it.loadList(uiModel.title, retest_panel, groupViewModel)
        }
        is GroupSummaryViewModel -> it.loadList(
          groupViewModel.testViewModels, groupViewModel, uiModel.title
        )
        is RallaRioViewModel -> it.loadList(groupViewModel.testViewModels)
      }
    }
    // A null flag counts as showing the controls. Next and skip both stop the group with the same
    // call.
    if (BundleConstants.INSTANCE.getGroupControls(arguments) == false) {
      binding.bottomStrip.visibility = View.GONE
    } else {
      binding.groupNextTextView.setOnClickListener {
        groupViewModel.onStop(DiagnoState.Stopped, false) {}
      }
      binding.groupSkipTextView.setOnClickListener {
        groupViewModel.onStop(DiagnoState.Stopped, false) {}
      }
    }
    // Top padding depends on the screen: the 32 spacing on a retest screen, otherwise the 67
    // spacing.
    val pad = if (BundleConstants.INSTANCE.isRetestScreen(arguments)) {
      binding.recyclerView.resources.getDimension(R.dimen.deprecated_spacing_32).toInt()
    } else {
      binding.recyclerView.resources.getDimension(R.dimen.deprecated_spacing_67).toInt()
    }
    binding.recyclerView.setPadding(
      binding.recyclerView.paddingLeft,
      pad,
      binding.recyclerView.paddingRight,
      binding.recyclerView.paddingBottom
    )
    // With no automatic UI groups, the top padding is replaced by 30 raw pixels, because
    // setPadding takes pixels rather than dp.
    if (diagnoViewModel.getAutomaticUIGroups().isEmpty()) {
      binding.recyclerView.setPadding(
        binding.recyclerView.paddingLeft,
        30,
        binding.recyclerView.paddingRight,
        binding.recyclerView.paddingBottom
      )
    }
  }

  /**
   * Always pauses the group first. It returns true only when the confirmation dialog is opened,
   * which needs group controls and a retest or first screen. Otherwise it returns false, and on a
   * retest screen it stops the group before returning.
   */
  override fun canProceed(): Boolean {
    groupViewModel.onPause(DiagnoState.Paused) {}
    if (showGroupControls) {
      if (BundleConstants.INSTANCE.isRetestScreen(arguments) || BundleConstants.INSTANCE.isFirstScreen(arguments)) {
        val localizedResources = LocalizationUtility.getLocalizedResources(
          requireContext(),
          requireContext().resources
        )
        AlertDialogHelper.showAlertDialog(
          this.requireContext(),
          localizedResources.getString(R.string.confirm_next_group_dlg_title),
          localizedResources.getString(R.string.confirm_next_group_dlg_msg),
          localizedResources.getString(R.string.resume),
          true,
          localizedResources.getString(R.string.cancel),
          {
            // The first callback clears dialogShown and resumes the group; the second stops it
            // without clearing the flag.
            dialogShown = false
            groupViewModel.onResume(DiagnoState.Resumed) {}
          },
          {
            groupViewModel.onStop(DiagnoState.Stopped, false) {}
          },
          false,
          null
        )
        dialogShown = true

        return true
      }
    }

    // Reached when controls are hidden or this is neither a retest nor a first screen.
    if (BundleConstants.INSTANCE.isRetestScreen(arguments)) {
      groupViewModel.onStop(DiagnoState.Stopped, false) {}
    }
    return false
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Detaches the adapter from the list when the view goes away; the adapter field is kept, so
    // groupAdapter still returns it.
    binding.recyclerView.adapter = null
  }

  /** The list's adapter once the view is created (ResultCollector kind 13 resubmits the tests to it). */
  val groupAdapter: TestListAdapter get() = adapter!!

  /** The fragment's own pause, run once the group view model has paused (GroupResultCallback 0). */
  fun invokeSuperOnPause() = super.onPause()
}
