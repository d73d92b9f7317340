/*
 * Runs a fragment's diagnostic groups one at a time in automatic mode and, on the results screen,
 * shows their outcome with retest and submit controls. onViewCreated builds one group view model
 * per group model from the arguments, pairs each with its UI model by id, and keeps the list in
 * automaticViewModel. The activity-scoped DiagnoViewModel supplies the test view models and
 * ResultViewModel collects results. currentIndex selects the running group: onStart starts it,
 * onPause pauses it and later resumes resume it. Retest settings come from preferences or SDK
 * data, and the index, counters and flags survive recreation through the saved-state bundle.
 */
package app.diagno.fragments2

import app.cec.screens.TaskRunnable
import app.diagno.resume.ViewModelTaskContinuation
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.diagno.actions.FunctionDispatcher
import app.diagno.bridge.AutomaticGroupAdapter
import app.diagno.bridge.GroupCompleteForwarder
import app.diagno.fragments.FragmentStateCallback
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.diagno.R
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.data.RetestAllData
import `in`.dortavel.diagno.diagno.databinding.CshFragmentAutomaticBinding
import `in`.dortavel.diagno.diagno.groups.GroupViewModel
import `in`.dortavel.diagno.diagno.viewmodel.AutomaticViewModel
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import `in`.dortavel.diagno.ui.base.controller.VMController
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.fragments.BundleConstants
import `in`.dortavel.diagno.ui.base.fragments.GroupCompleteListener
import `in`.dortavel.diagno.ui.base.response.DravoNorResponse
import `in`.dortavel.diagno.ui.base.theme.CshTheme
import `in`.dortavel.localization.core.LocalizationUtility

class AutomaticGroupFragment : BaseFragment() {

    /**
     * Sum of failed tests over all groups, counted only on the results screen and recomputed on
     * every onViewCreated.
     */
    private var countFailed = 0
    var retestMessage: String? = null
    /**
     * Position in automaticViewModel's group list of the group being run; an index past the end
     * makes startGroupAt call emptyCallback instead.
     */
    @JvmField var currentIndex = 0
    @JvmField var pendingFlag = false
    var splitApiRepository: SplitApiRepository? = null
    /**
     * Called by startGroupAt when no group exists at the requested index.
     */
    @JvmField var emptyCallback: (() -> Unit)? = null
    lateinit var binding: CshFragmentAutomaticBinding
    /**
     * Groups actually bound to the list: all of them, or those whose id is not in the
     * save_result_grp preference.
     */
    var visibleGroupViewModels: ArrayList<BaseGroupViewModel>? = null
    var progressDialogHelper: ProgressDialogHelper? = null
    private var preferenceUtils: PreferenceUtils? = null
    /**
     * Cleared on every onResume; onPause pauses the current group only while this is false.
     */
    var isPaused = false
    /**
     * Nullable retest settings; onSaveInstanceState writes them only when non-null, so a restore
     * then falls back to 0 and false.
     */
    var retestAllCount: Int? = 0
    var checkRetest: Boolean? = false
    /**
     * Lets the first onResume skip resuming the group that onStart has just started; once cleared
     * it is saved as false, so a recreated fragment resumes on its first onResume too.
     */
    private var firstTime = true

    /**
     * Scoped to the activity, so other fragments of the same activity share these instances.
     */
    val diagnoViewModel by viewModels<DiagnoViewModel>(ownerProducer = {
        requireActivity()
    })

    val resultViewModel by viewModels<ResultViewModel>(ownerProducer = {
        requireActivity()
    })

    /**
     * Built directly with a new SavedStateHandle instead of through a ViewModel provider, so each
     * fragment instance creates its own on first access.
     */
    val automaticViewModel: AutomaticViewModel by lazy {
        AutomaticViewModel(requireActivity().application, SavedStateHandle())
    }

    /**
     * Example: test A in a retest state with retryCount 0, test B in a retest state with
     * retryCount 2, test C in another state; onlyRetried false gives [A, B], onlyRetried true
     * gives [B].
     */
    companion object {
        /**
         * Returns the ids of the tests whose current state is a retest state,
         * limited to already retried tests when [onlyRetried] is set.
         */
        @JvmStatic
        fun getRetestTestIds(testViewModels: ArrayList<BaseTestViewModel>, onlyRetried: Boolean) =
            DiagnoState.retestStates().let { retestStates ->
                ArrayList(testViewModels.filter { testViewModel ->
                    testViewModel.currentStatus.value in retestStates &&
                            (!onlyRetried || testViewModel.retryCount > 0)
                }.map { it.id })
            }
    }

    /**
     * Created on first use, when onViewCreated wires up the first group.
     */
    private val vmController: Lazy<VMController> = lazy {
        VMController()
    }

    /**
     * One listener instance is passed to every group built in onViewCreated.
     */
    private val groupCompleteListener: Lazy<GroupCompleteListener> = lazy {
        // Each completed group moves currentIndex on and starts the next one.
        GroupCompleteForwarder(this, 0)
    }

    /**
     * On the results screen it shows the continue-testing dialog, one of whose actions finishes
     * the activity, and returns true. Elsewhere it returns true only after popping the back stack
     * while the expanded view is showing, and false otherwise.
     */
    override fun canProceed(): Boolean {
        if (BundleConstants.INSTANCE.isResultsScreen(arguments) == true) {
            val activity = requireActivity()
            val localizedResources =
                LocalizationUtility.getLocalizedResources(activity, activity.resources)
            AlertDialogHelper.showAlertDialog(
                activity,
                localizedResources.getString(R.string.csh_continue_testing_title),
                localizedResources.getString(R.string.csh_continue_testing_message),
                localizedResources.getString(R.string.csh_continue_yes_option),
                true,
                localizedResources.getString(R.string.csh_no),
                {},
                { activity.finish() },
                false,
                null
            )
            return true
        } else {
            if (binding.expandedViewContainer.visibility == View.VISIBLE) {
                parentFragmentManager.popBackStack()
                return true
            }
            return false
        }
    }

    fun getGroupViewModel(index: Int): BaseGroupViewModel? {
        val groupViewModels = automaticViewModel.getGroupViewModels()
        // Null when the groups are not built yet or the index is out of range; with three groups,
        // index 3 gives null.
        return if (groupViewModels == null) null else if (index !in groupViewModels.indices) null else groupViewModels[index]
    }

    /**
     * Creates the wrapper on the first call made while a context is attached and caches it for
     * later calls.
     */
    fun getPreferenceUtils(): PreferenceUtils {
        if (preferenceUtils == null && context != null) {
            preferenceUtils =
                PreferenceUtils(requireContext())
        }
        return preferenceUtils!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment has no activity at this point.
        splitApiRepository = activity?.let { SplitApiRepository(it.application) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CshFragmentAutomaticBinding.inflate(layoutInflater, container, false)

        val isResultScreen = BundleConstants.INSTANCE.isResultsScreen(arguments) == true
        val viewVisibility = if (isResultScreen) View.VISIBLE else View.GONE

        binding.run {
            resultContinueBtn.visibility = viewVisibility
            groupTitle.visibility = View.GONE
            incompleteCb.visibility = viewVisibility

            // Outside the results screen the rerun-all button is taken out of the expanded
            // container altogether.
            if (!isResultScreen) {
                (expandedViewContainer as ViewGroup).removeView(binding.rerunAllTest)
            }
            // Asks to submit the results: the split session is saved, then postCdpResults.
            binding.resultContinueBtn.setOnClickListener(ClickActionListener(this@AutomaticGroupFragment, 0))
        }

        if (savedInstanceState != null) {
            CshLogger.d("BundleSizeHelper", "restoreState  from AutomaticGroupFragment")
            // Only when the parent is not a DiagnoFragment does this restore the SDK state and
            // register the result view model, image loader and theme again. This matches
            // onSaveInstanceState, which saves the SDK state under the same condition.
            if (parentFragment != null && parentFragment !is DiagnoFragment) {
                CompressedDiagnoSdkManager.restoreSate(savedInstanceState)
                diagnoViewModel.let {
                    it.register(resultViewModel)

                    diagnoViewModel.getUIResponse()
                        ?.let { uIResponse: DravoNorResponse ->
                            diagnoViewModel.registerImageLoader(
                                uIResponse
                            )
                        }

                    val themeResponse = diagnoViewModel.getSdkData()?.themeResponse
                    themeResponse?.let {
                        context?.let { it1 ->
                            CshTheme.INSTANCE.registerTheme(
                                it, it1
                            )
                        }
                    }
                }
            }

            // The keys and defaults must match those written in onSaveInstanceState.
            countFailed = savedInstanceState.getInt("count_failed")
            retestMessage =
                savedInstanceState.getString("retest_message")
            retestAllCount =
                savedInstanceState.getInt("retest_all_count", 0)
            checkRetest = savedInstanceState.getBoolean(
                "check_retest", false
            )
            firstTime =
                savedInstanceState.getBoolean("first_time", true)
            currentIndex =
                savedInstanceState.getInt("current_index", 0)

        }

        try {
            val value = diagnoViewModel.getSdkData()?.retestAllData
            // A stored value of -1 under Krc means no retest settings are cached yet. The values
            // are then parsed from the SDK's retestAllData JSON and cached under Krc, Krf and Krm.
            // Later creations read the cache and ignore the SDK data, so a parsed count of 2 stays
            // 2 from then on.
            val retestAllDataCount = getPreferenceUtils().getInt("Krc", -1)
            if (retestAllDataCount == -1) {
                if (value != null && value.isNotEmpty()) {
                    val retestAllData = Gson().fromJson(
                        value,
                        RetestAllData::class.java
                    )
                    retestAllCount = retestAllData.retestAllCount
                    checkRetest = retestAllData.checkRetest
                    retestMessage = retestAllData.retestMessage
                    getPreferenceUtils().apply {
                        putInt("Krc", retestAllCount ?: 0)
                        putBoolean("Krf", checkRetest ?: false)
                        putString("Krm", retestMessage)
                    }
                }
            } else {
                retestAllCount = retestAllDataCount
                // Once the count is cached, a missing flag reads as true and a missing message as
                // the retest_message string resource.
                checkRetest = getPreferenceUtils().getBoolean("Krf", true)
                retestMessage =
                    getPreferenceUtils().getString("Krm", getString(R.string.retest_message))
            }

        } catch (ignored: Exception) {

        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view; onViewCreated sets a new one when the view is created
        // again.
        binding.recyclerView.adapter = null
    }

    override fun onPause() {
        if (!isPaused) {
            getGroupViewModel(currentIndex)?.onPause(DiagnoState.Paused, FunctionDispatcher<Unit>(17))
        }
        super.onPause()
    }


    override fun onResume() {
        isPaused = false

        super.onResume()
        if (!firstTime) {
            // Only resumes after the first resume, because onStart has already started the group
            // the first time.
            getGroupViewModel(currentIndex)?.onResume(DiagnoState.Resumed, FunctionDispatcher<Unit>(17))
        } else {
            firstTime = false
        }
        val pageTitle = BundleConstants.INSTANCE.getTitle(arguments)
        // The title from the arguments goes to the host's result callback, when both exist.
        if (pageTitle != null) {
            CompressedDiagnoSdkManager.resultCallback?.setPageTitle(pageTitle)
        }

    }

    /**
     * Saves the SDK and view model states when not hosted by a DiagnoFragment,
     * along with the retest values, the first run flag and the current group index.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        // Same condition as the restore in onCreateView, so SDK state is saved and restored only
        // for non-DiagnoFragment parents.
        if (parentFragment != null && parentFragment !is DiagnoFragment) {
            CshLogger.d("BundleSizeHelper", "saveState  from AutomaticGroupFragment")
            diagnoViewModel.saveState()
            resultViewModel.saveState()
            CompressedDiagnoSdkManager.saveState(outState)
        }

        //saving the failed count to saved instance state
        outState.putInt("count_failed", countFailed)
        outState.putString("retest_message", retestMessage)
        // Null values are not written, so onCreateView's defaults of 0 and false apply after a
        // restore.
        retestAllCount?.let { outState.putInt("retest_all_count", it) }
        checkRetest?.let { outState.putBoolean("check_retest", it) }

        automaticViewModel.saveState()
        outState.putBoolean("first_time", firstTime)
        outState.putInt("current_index", currentIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, with whatever index is
        // current.
        startGroupAt(currentIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //hold on to the screen
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //sets the layout manager
        binding.recyclerView.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        //initialize test view models
        activity?.let {
            // Test view models must exist before the group wiring below looks them up by id.
            diagnoViewModel.initialiseTestViewModels(
                it
            )
        }

        val isResultScreen = BundleConstants.INSTANCE.isResultsScreen(arguments) == true

        if (isResultScreen) {
            // Results are shown from reset test states, and the ir preference flag is set to true.
            diagnoViewModel.resetTestStatesBeforeShowingResults()
            getPreferenceUtils().putBoolean("ir", true)
        }

        binding.run {
            // Expanding clears the rerun-all click listener whenever it runs, also on the results
            // screen where the listener below was set. Outside the results screen it also hides
            // the button.
            collapsedViewContainer.setOnClickListener {
                binding.rerunAllTest.setOnClickListener(null)
                if (!isResultScreen)
                    binding.rerunAllTest.visibility = View.GONE
                expandedViewContainer.visibility = View.VISIBLE
                collapsedViewContainer.visibility = View.GONE
            }
            if (BundleConstants.INSTANCE.isResultsScreen(arguments) == true)
                // Retests the failed tests of every group (one retest used per click).
                binding.rerunAllTest.setOnClickListener(ClickActionListener(this@AutomaticGroupFragment, 2))

            // Starts unchecked, and the adapter below receives this unchecked state when it is
            // created.
            incompleteCb.isChecked = false
            incompleteCb.setOnCheckedChangeListener(CheckChangeListener(0, this@AutomaticGroupFragment))
        }

        val groupModels = BundleConstants.INSTANCE.getGroupModels(arguments)
        val groupUIModels = BundleConstants.INSTANCE.getGroupUIModels(arguments)


        // The screen counts as empty when either list is missing or empty.
        val isEmpty = groupUIModels.isNullOrEmpty() || groupModels.isNullOrEmpty()
        binding.setIsAutomaticTestEmpty(isEmpty)

        automaticViewModel.setExpended(BundleConstants.INSTANCE.isExpanded(arguments) ?: false)
        // Groups are built only while automaticViewModel holds none. A group model without a UI
        // model of the same id is dropped by mapNotNull, and test ids with no test view model are
        // skipped. Without an activity, the group view model is kept but is not wired by
        // manageViewModels.
        if (automaticViewModel.getGroupViewModels() == null) {
            val groupViewModels = groupModels?.mapNotNull { groupModel ->
                val groupUIModel = groupUIModels?.find { it.id == groupModel.id }
                val baseViewModel = GroupViewModel(
                    requireActivity().application, SavedStateHandle()
                )
                groupUIModel?.let { uiC ->
                    if (activity != null) {
                        val testViewModels = groupModel.testList?.mapNotNull {
                            diagnoViewModel.getTestViewModel(it.id)
                        }?.let { ArrayList(it) }
                        vmController.value.manageViewModels(
                            null,
                            groupModel,
                            uiC,
                            baseViewModel,
                            testViewModels,
                            resultViewModel,
                            groupCompleteListener.value,
                            CompressedDiagnoSdkManager.resultCallback,
                            CompressedDiagnoSdkManager.sessionId
                        )
                    }
                    baseViewModel
                }
            }
            automaticViewModel.setGroupViewModels(groupViewModels)
            automaticViewModel.observeCompleteState(automaticViewModel.getGroupViewModels())
        }
        // Outside the results screen, an empty group list also marks the screen as empty, even
        // when the arguments held models.
        if ((automaticViewModel.getGroupViewModels()
                .isNullOrEmpty()) && !isResultScreen
        ) {
            //no enabled compatible test
            binding.setIsAutomaticTestEmpty(true)
        }
        //on the results screen the incomplete checkbox depends on the failed test count
        countFailed = 0
        // Example: groups with 2 and 0 failures give countFailed 2, so the checkbox is enabled and
        // visible. With 0 failures it is disabled and INVISIBLE, which keeps its space in the
        // layout.
        automaticViewModel.getGroupViewModels()?.forEach { groupViewModel ->
            groupViewModel.updateCount()
            if (isResultScreen) {
                countFailed += groupViewModel.getFailTestCount().value ?: 0
            }
        }

        if (isResultScreen) {
            binding.incompleteCb.isEnabled = countFailed > 0
            if (countFailed > 0) {
                binding.incompleteCb.visibility = View.VISIBLE
            } else if (countFailed == 0) binding.incompleteCb.visibility = View.INVISIBLE

        }
        // Comma-separated group ids with spaces removed, so "g1, g2" becomes [g1, g2]; a missing
        // or empty value shows every group.
        val lst1 = getPreferenceUtils().getString("save_result_grp")?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.replace(" ", "") }
        if (lst1.isNullOrEmpty()) {
            visibleGroupViewModels =
                automaticViewModel.getGroupViewModels()?.let { it as ArrayList<BaseGroupViewModel> }
            binding.setGroupViewModels(automaticViewModel.getGroupViewModels()?.let {
                it as ArrayList<BaseGroupViewModel>
            })
            binding.setAutomaticViewModel(automaticViewModel)
        } else {
            val modelList = automaticViewModel.getGroupViewModels()?.let { groupViewModels ->
                groupViewModels.filter { viewModel ->
                    viewModel.id !in lst1
                }.toList()
            }
            visibleGroupViewModels = modelList?.let { ArrayList(it) }
            binding.setGroupViewModels(visibleGroupViewModels)
            binding.setAutomaticViewModel(automaticViewModel)
        }
        binding.lifecycleOwner = viewLifecycleOwner

        // The adapter is fixed at creation with the results-screen flag, the checkbox state and
        // checkRetest (false when null).
        binding.recyclerView.adapter = AutomaticGroupAdapter(
            isResultScreen,
            binding.incompleteCb.isChecked,
            viewLifecycleOwner,
            checkRetest ?: false,
            // A retest tapped on a result row reaches the fragment as {group id: [test id]}.
            FragmentStateCallback(this, 1)
        )
        binding.recyclerView.invalidate()

        // On a results screen with nothing to show, the view is hidden and the results are posted
        // at once, which also closes the activity.
        if (isResultScreen && (visibleGroupViewModels.isNullOrEmpty())) {
            binding.root.visibility = View.GONE

            context?.let {
                postCdpResults(it)
            }
        }
    }

    /** Saves the encrypted split results of the session; task 27 collects the save's answer. */
    suspend fun saveSplitSession(request: SplitSaveSessionRequestSecure) =
        ViewModelTaskContinuation(this, request, null, 27).invoke(null)

    /**
     * Lets only one postCdpResults call run at a time on this fragment.
     */
    val lock = Any()
    /**
     * Records a result_page analytics event stamped with the current time, hands off the results,
     * then schedules the activity to finish.
     */
    fun postCdpResults(context: Context) {
        synchronized(lock) {
            CshLogger.d("AAA", "postCdpResults called")
            val event = Event(
                "result_page", System.currentTimeMillis(), null
            )
            CDPAnalytics.INSTANCE.addEvent(event, context)
            // The results go to the host's callback as a quote request (postResultAsync).
            TaskRunnable(29, this, context).run()
            // After 1.5 seconds the activity is finished, but only if the fragment is still added
            // and the context is an Activity; each call schedules its own finish.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) {
                    (context as? Activity)?.finish()
                }
            }, 1500)
        }
    }

    /**
     * Start the group at the specified index. Initializes the group state management and starts the group,
     * or invokes [emptyCallback] when there is no group at that index
     */
    fun startGroupAt(index: Int) {
        // Past the last group, for example index 2 with two groups, no group is started and
        // emptyCallback runs if it is set.
        val groupViewModel = getGroupViewModel(index)
        if (groupViewModel != null) {
            // Limits the group to the auto-runnable states before it starts.
            groupViewModel.setStates(DiagnoState.autoRunnableStates())
        }
        groupViewModel?.onStart(
            DiagnoState.Start,
            FunctionDispatcher<Unit>(17)
        ) ?: emptyCallback?.invoke()
    }


}
