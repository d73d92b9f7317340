/*
 * Hosts a diagnostics screen whose manual and automatic group child fragments share
 * activity-scoped view models with it. On a fresh view, the first time for this instance, every
 * test view model is reset to None. Each child that the fragment manager does not already hold is
 * then built and added once the lifecycle is started. On recreation the fragment restores the SDK
 * manager state and its two flags from the bundle, registers the result view model, image loader
 * and theme again, and reattaches completion callbacks to the restored children. canProceed either
 * shows a QC-mode dialog or defers to the visible children.
 */
package app.diagno.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util2.AppHelpers
import com.bumptech.glide.f_2
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.diagno.R
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.databinding.CshFragmentDiagnoBinding
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.diagno.viewmodel.ManualViewModel
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.fragments.BundleConstants
import `in`.dortavel.diagno.ui.base.theme.CshTheme
import `in`.dortavel.localization.core.LocalizationUtility

class DiagnoFragment : BaseFragment() {

  /**
   * In QC mode an alert is shown and true is returned at once, so no child is asked. One dialog
   * action finishes the activity and the other does nothing.
   */
  override fun canProceed(): Boolean {
    if (PreferenceUtils(requireContext()).getBoolean("pref_is_qc_mode", false)) {
      requireActivity().apply {
        val res = LocalizationUtility.getLocalizedResources(this, resources)
        AlertDialogHelper.showAlertDialog(
            this,
            res.getString(R.string.csh_error_oops),
            res.getString(R.string.csh_error_test_in_qc_mode),
            res.getString(R.string.csh_btn_go_back),
            true,
            res.getString(R.string.csh_btn_continue),
            {},
            { finish() },
            false,
            null)
      }
      return true
    }
    // every visible child is asked, the result is true if any of them handled it
    var handled = false
    childFragmentManager.fragments.forEach { fragment ->
      fragment as BaseFragment
      if (fragment.isVisible()) {
        // The call sits left of || so that short-circuiting cannot skip later children once one
        // has returned true.
        handled = fragment.canProceed() || handled
      }
    }
    return handled
  }

  @get:JvmName("getDiagnoViewModel")
  internal val diagnoViewModel: DiagnoViewModel by activityViewModels()
  private val resultViewModel: ResultViewModel by activityViewModels()

  private val manualViewModel: ManualViewModel by activityViewModels()

  internal lateinit var binding: CshFragmentDiagnoBinding
  /**
   * Set true on a fresh view and cleared right after the manual group fragment is built, so only
   * that fragment receives true. It survives recreation through the bundle.
   */
  private var firstGroup = false

  /**
   * Stays true until the first fresh view has reset the test states. Because the field outlives
   * the view, building the view again for the same instance does not repeat the reset.
   */
  private var firstInstance = true

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = CshFragmentDiagnoBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // The title is passed on only when the arguments carry one and a result callback is set.
    BundleConstants.INSTANCE.getTitle(arguments)?.apply {
      CompressedDiagnoSdkManager.resultCallback?.setPageTitle(this)
    }
  }

  /**
   * Both flags are written so that onViewCreated can read them back under the same keys, with
   * defaults false and true.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    CshLogger.d("BundleSizeHelper", "saveState  from DiagnFragmen")
    diagnoViewModel.saveState()
    resultViewModel.saveState()
    CompressedDiagnoSdkManager.saveState(outState)
    outState.putBoolean("first_group", firstGroup)
    outState.putBoolean("first_instance", firstInstance)
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = diagnoViewModel
    // Runs before either branch, because the reset loop below looks test view models up through
    // getTestViewModel.
    activity?.apply { diagnoViewModel.initialiseTestViewModels(this) }
    if (savedInstanceState != null) {
      // fragment recreation case:
      CshLogger.d("BundleSizeHelper", "restoreState  from DiagnoFragment")
      CompressedDiagnoSdkManager.restoreSate(savedInstanceState)
      firstGroup = savedInstanceState.getBoolean("first_group", false)
      firstInstance = savedInstanceState.getBoolean("first_instance", true)
      // Callbacks and registrations are plain fields, so they are not restored from the bundle and
      // are set again here. Completion objects get 0 on this path, while newly built children get
      // 1.
      diagnoViewModel.register(resultViewModel)
      diagnoViewModel.getUIResponse()?.apply { diagnoViewModel.registerImageLoader(this) }
      diagnoViewModel.getSdkData()?.themeResponse?.apply {
        context?.let { CshTheme.INSTANCE.registerTheme(this, it) }
      }
      (childFragmentManager.findFragmentByTag("AutomaticGroupFragment") as? AutomaticGroupFragment)
          ?.apply { emptyCallback = AutomaticCompletionAction(this@DiagnoFragment, 0) }
      (childFragmentManager.findFragmentByTag("ManualGroupFragment") as? ManualGroupFragment)?.apply {
        backCallback = ManualCompletionHandler(this@DiagnoFragment, 0)
        // The manual child also becomes manualViewModel's group-complete listener.
        manualViewModel.setGroupCompleteListener(this)
      }
    } else {
      firstGroup = true
      // fragment new instance
      if (firstInstance) {
        // The reset covers tests in every UI group. Ids for which getTestViewModel returns null
        // are dropped by filterNotNull.
        val testDescriptionGroupIds =
            diagnoViewModel.mapToIds(diagnoViewModel.getAllUIGroups())
        diagnoViewModel.getGroupModelsFromIds(testDescriptionGroupIds).forEach {
          it.testList?.let {
            it.map { diagnoViewModel.getTestViewModel(it.id) }
                .filterNotNull()
                .forEach { it.resetTo(DiagnoState.None) }
          }
        }
        firstInstance = false
      }
      // The tag check stops a second manual child from being added when the child already exists.
      if (childFragmentManager.findFragmentByTag("ManualGroupFragment") == null) {
        val allManualUIGroups = diagnoViewModel.getManualUIGroups()
        val testDescriptionGroupIds = diagnoViewModel.mapToIds(allManualUIGroups)
        val allGroups = diagnoViewModel.getGroupModelsFromIds(testDescriptionGroupIds)
        val t =
            AppHelpers.newDiagnoGroupFragment(
                allGroups,
                allManualUIGroups,
                DiagnoState.runnableStates(),
                getString(R.string.retest_title),
                true,
                false,
                false,
                firstGroup,
                ManualCompletionHandler(this@DiagnoFragment, 1))
        firstGroup = false
        // launchWhenStarted delays adding the child until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted { t.addIn(this@DiagnoFragment) }
      }
      if (childFragmentManager.findFragmentByTag("AutomaticGroupFragment") == null) {
        val allAutomaticUIGroups = diagnoViewModel.getAutomaticUIGroups()
        val testDescriptionGroupIds = diagnoViewModel.mapToIds(allAutomaticUIGroups)
        // Built from the automatic groups with an AutomaticCompletionAction and added once
        // started, in the same way as the manual child.
        f_2.q(
                diagnoViewModel.getGroupModelsFromIds(testDescriptionGroupIds),
                allAutomaticUIGroups,
                false,
                getString(R.string.retest_title),
                false,
                AutomaticCompletionAction(this@DiagnoFragment, 1))
            .let { lifecycleScope.launchWhenStarted { it.addIn(this@DiagnoFragment) } }
      }
    }
  }
}
