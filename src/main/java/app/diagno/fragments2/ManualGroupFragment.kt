/*
 * Shows a sequence of group screens one at a time, each as a GroupFragment child pushed onto the
 * child back stack. The group lists and states come from the arguments in onViewCreated and are
 * held by the activity-scoped ManualViewModel, which reports group completion back through
 * onComplete. navigateToGroup is the single path forward: it either shows the next group or, past
 * the last one, calls backCallback. When the parent is not a DiagnoFragment, SDK and view model
 * state is also saved and restored here.
 */
package app.diagno.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.e1_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.groups.GroupFragment
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.diagno.viewmodel.ManualViewModel
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.fragments.BundleConstants
import `in`.dortavel.diagno.ui.base.fragments.GroupCompleteListener
import `in`.dortavel.diagno.ui.base.models.GroupUIModel
import `in`.dortavel.diagno.ui.base.theme.CshTheme
import androidx.transition.Fade
import `in`.dortavel.cec.app.R

class ManualGroupFragment: BaseFragment(), GroupCompleteListener {

    private lateinit var binding: e1_2
    /**
     * This is true only until the first GroupFragment is built, so just that one receives the
     * first-screen flag. It is saved under FIRST_GROUP.
     */
    private var firstGroup = false
    /**
     * Called with the next flag when no group follows the current one. If it is null, nothing
     * happens.
     */
    var backCallback: ((next: Boolean) -> Unit)? = null
    private var diagnoStates: Array<DiagnoState>? = null

    private val diagnoViewModelLazy = activityViewModels<DiagnoViewModel>()
    private val resultViewModelLazy = activityViewModels<ResultViewModel>()
    private val manualViewModelLazy = activityViewModels<ManualViewModel>()

    @Override
    override fun canProceed(): Boolean {
        // Every child must be a BaseFragment or the cast throws. A hidden child counts as false.
        // When a visible child refuses to proceed and more than one group is stacked, one group is
        // popped and the pop is marked as a back press.
        val canProceed =  childFragmentManager.fragments.any { child ->
            val fragment = child as BaseFragment
            if (fragment.isVisible) {
                val proceed = fragment.canProceed()
                when {
                    proceed.not() && childFragmentManager.backStackEntryCount > 1 -> {
                        manualViewModel.setBackPressed(true)
                        childFragmentManager.popBackStack()
                        false
                    }

                    else -> { proceed }
                }
            } else {
                false
            }
        }
        // The result is also true whenever more than one group is stacked, so a refusing child
        // with a previous group still lets the caller proceed.
        return canProceed || childFragmentManager.backStackEntryCount > 1
    }

    private val diagnoViewModel: DiagnoViewModel get() = diagnoViewModelLazy.value
    private val manualViewModel: ManualViewModel get() = manualViewModelLazy.value
    
    private fun navigateToGroup(groupId: String?, next: Boolean) {
        // The target is the group one position after the index that getIndex returns for groupId.
        val groupIndex = manualViewModel.getIndex(groupId)
        val groupModel = manualViewModel.getGroupModel(groupIndex + 1)
        // Past the last group, the callback runs even if this fragment is no longer visible.
        if (groupModel == null) {
            backCallback?.invoke(next)
            return
        }
        if (!isVisible) return
        val uiModels = manualViewModel.getGroupUIModel(groupModel.id)
        val uiControls = BundleConstants.INSTANCE.getGroupControls(arguments)
        val testStateFragment = GroupFragment.getInstance(
            groupModel,
            uiModels,
            diagnoStates,
            uiControls,
            BundleConstants.INSTANCE.isRetestScreen(arguments),
            firstGroup
        ).apply {
            enterTransition = Fade(1).apply { duration = 150 }
            exitTransition = Fade(2).apply { duration = 100 }
        }
        // The flag is cleared before the commit check, so a skipped commit still consumes the
        // first-screen flag.
        firstGroup = false
        if (childFragmentManager.isDestroyed || requireActivity().isFinishing) return
        // Each shown group adds a back stack entry, which canProceed counts to decide whether a
        // previous group exists.
        childFragmentManager.commit {
            replace(R.id.manual_group_container, testStateFragment, "GroupFragment")
            addToBackStack(null)
        }
    }

    @Override
    override fun onComplete(completed: Boolean, groupUIModel: GroupUIModel?) {
        // With auto-back set and no group after this one, navigateToGroup ends in backCallback
        // with next false, whether or not the group completed.
        if (BundleConstants.INSTANCE.getAutoBack(arguments) == true &&
            manualViewModel.getGroupModel(
                manualViewModel.getIndex(
                    groupUIModel?.id
                ) + 1) == null){
            navigateToGroup(groupUIModel?.id, false)
            return
        }

        // A null model or null isAutoNext counts as auto-next. Advancing is suppressed while the
        // view model's back-pressed flag is set.
        if ((groupUIModel?.isAutoNext ?: true) && completed && manualViewModel.isBackPressed().not()) {
            navigateToGroup(groupUIModel?.id, false)
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.fragment_manual_group, container, false)
            ?: throw NullPointerException("rootView")
        binding = e1_2(21, rootView as FrameLayout)

        // State is restored only under the same condition onSaveInstanceState uses to save it. The
        // result view model, image loader and theme are then re-registered from the restored data.
        if (savedInstanceState != null && parentFragment != null && parentFragment !is DiagnoFragment) {
            CshLogger.d("BundleSizeHelper", "restoreState  from ManualGroupFragment")
            CompressedDiagnoSdkManager.restoreSate(savedInstanceState)
            diagnoViewModel.register(resultViewModelLazy.value)
            diagnoViewModel.getUIResponse()?.let {
                diagnoViewModel.registerImageLoader(it)
            }
            diagnoViewModel.getSdkData()?.themeResponse?.let { themes ->
                context?.let { CshTheme.INSTANCE.registerTheme(themes,it) }
            }
            firstGroup = savedInstanceState.getBoolean("FIRST_GROUP")
            // After restoration the callback does nothing, so running past the last group has no
            // effect.
            backCallback = {
            }
        }
        return binding.y as FrameLayout
    }

    override fun onNextClicked(groupUIModel: GroupUIModel?) {
        navigateToGroup(groupUIModel?.id, true)
    }

    override fun onResume() {
        super.onResume()
        // The title from the arguments is pushed again on every resume.
        BundleConstants.INSTANCE.getTitle(arguments)?.let { CompressedDiagnoSdkManager.resultCallback?.setPageTitle(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (parentFragment != null && parentFragment !is DiagnoFragment) {
            CshLogger.d("BundleSizeHelper", "saveState  from ManualGroupFragment")
            diagnoViewModel.saveState()
            resultViewModelLazy.value.saveState()
            CompressedDiagnoSdkManager.saveState(outState)
            outState.putBoolean("FIRST_GROUP", firstGroup)
            manualViewModel.saveState()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manualViewModel.setGroupCompleteListener(this)
        // The screen stays on from here, and this class never clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.let {
            diagnoViewModel.initialiseTestViewModels(it)
        }
        // Group lists are reloaded from the arguments on every view creation, before any
        // navigation reads them.
        manualViewModel.setGroupModels(BundleConstants.INSTANCE.getGroupModels(arguments))
        manualViewModel.setGroupUIModels(BundleConstants.INSTANCE.getGroupUIModels(arguments))

        diagnoStates = BundleConstants.INSTANCE.getDiagnoStates(arguments)

        // Only an empty container starts the first group. After recreation, the restored
        // GroupFragment stays in place.
        if (childFragmentManager.findFragmentByTag("GroupFragment") == null) {
            firstGroup = BundleConstants.INSTANCE.isFirstScreen(arguments)
            navigateToGroup(null, false)
        }
    }
}
