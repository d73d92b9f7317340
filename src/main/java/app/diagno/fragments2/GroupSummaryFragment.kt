/*
 * Shows the results of one test group after it has run, and lets the user continue or retest.
 * onViewCreated drops "help" tests and hands the rest to a GroupSummaryAdapter. It also decides
 * whether the Retest button appears, and saves the session at once when a box test is present.
 * retestTests picks the retryable tests, stores their ids as JSON in preferences, pops the summary
 * and resumes the group view model with those ids. saveSession locks the non-help results and
 * launches the upload in the activity-scoped view model's scope. testModels, groupModel,
 * summaryViewModel and fragmentHolder are assigned from outside and must be set before the view is
 * created.
 */
package app.diagno.fragments2

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.diagno.bridge.GroupSummaryAdapter
import app.diagno.bridge.ResultDispatchLambda
import app.capture2.CallbackHolder
import com.google.gson.Gson
import app.diagno.timer.TestItemViewHolder as SummaryHost
import app.diagno.bridge.saveSession
import app.diagno.resume.ViewModelTaskContinuation
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.partData.TestList
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequest
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseGroupViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.GroupSummaryViewModel
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.diagno.R
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.databinding.CshGroupSummaryFragmentBinding
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import `in`.dortavel.localization.core.LocalizationUtility
import kotlinx.coroutines.launch

internal class GroupSummaryFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CshGroupSummaryFragmentBinding
    /**
     * When this is null or empty, no adapter is attached, Retest stays hidden and no session is
     * saved.
     */
    var testModels: List<BaseTestViewModel>? = null
    var groupModel: BaseGroupViewModel? = null
    /**
     * Dereferenced with !! in onViewCreated whenever a retryable test exists; each repeated retest
     * raises its groupRetryCount by one.
     */
    var summaryViewModel: GroupSummaryViewModel? = null
    val diagnoViewModel: DiagnoViewModel by activityViewModels()
    /**
     * Kept as the Lazy delegate itself rather than through "by", so it can be exposed as a field;
     * callers read .value.
     */
    @JvmField val resultViewModel: Lazy<ResultViewModel> = activityViewModels()
    /**
     * Created on the first upload and reused afterwards; hideProgress dismisses it.
     */
    var progressDialog: ProgressDialogHelper? = null
    private var preferences: PreferenceUtils? = null
    /**
     * Its target is cast to GroupSummaryViewModel and its value to SummaryHost; any other type
     * throws ClassCastException.
     */
    @JvmField var fragmentHolder: CallbackHolder? = null
    @JvmField var groupId: String? = null
    var localizedResources: Resources? = null
    /**
     * True when any non-help test id contains "fcheck"; the adapter receives it.
     */
    var hasFcheck: Boolean = false
    /**
     * Returns true unconditionally, so this screen never blocks the base fragment's check.
     */
    override fun canProceed(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        testModels?.forEach { it.updateConditionalTests(it) }
        val context = context
        if (context != null) {
            // Set only while a context exists; every string lookup below uses ?. and yields null
            // without it.
            localizedResources =
                LocalizationUtility.getLocalizedResources(context, requireActivity().resources)
            // The flag is added here but not cleared anywhere in this fragment.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        if (!testModels.isNullOrEmpty()) {
            // A model whose dataModel is not a TestModel has a null type, so it is kept rather
            // than filtered out.
            hasFcheck =
                testModels!!.filter { (it.dataModel.value as? TestModel)?.type != "help" }
                    .any { it.id.contains("fcheck") }
            // Without groupModel the list gets no adapter and stays empty.
            if (groupModel != null) {
                binding.recyclerView.adapter = GroupSummaryAdapter(
                    testModels!!.filter { (it.dataModel.value as? TestModel)?.type != "help" },
                    hasFcheck
                )
            }
        }
        // The title comes from the first model, help tests included; it falls back to "Group
        // Summary".
        val title = (testModels?.firstOrNull()?.uiModel()?.value as? TestUIModel)?.title
        binding.headerTitle.text = title ?: "Group Summary"
        binding.subHeaderTitle.text =
            localizedResources?.getString(R.string.summary_tests)
        binding.continueBtn.setOnClickListener { continueGroup() }
        // Example: a test in a retest state with retryCount 1 counts as retryable, while the same
        // test with retryCount 0 does not.
        val hasRetestTests = testModels?.takeIf { it.isNotEmpty() }?.let { models ->
            val states = DiagnoState.retestStates()
            models.any { states.contains(it.currentStatus.value) && it.retryCount > 0 }
        } ?: false
        if (hasRetestTests && summaryViewModel!!.isGroupRetry) {
            binding.retestBtn.visibility = View.VISIBLE
            binding.retestBtn.setOnClickListener {
                // A null preselection with isRepeated true retests every retryable test.
                retestTests(null, true)
            }
        } else {
            binding.retestBtn.visibility = View.GONE
        }

        // Without test models there is no box data. Box tests trigger an immediate session save.
        val hasBoxData =
            testModels.orEmpty().filter { (it.dataModel.value as? TestModel)?.type != "help" }
                .any { it.id.contains("box_") }
        // Passes true for showProgress.
        if (hasBoxData)
            saveSession(true)
    }

    /**
     * Narrows the retryable tests (retest state and retryCount above 0) to preselectedtest when
     * that list is non-empty. Then it saves, retests or warns, depending on isRepeated and the
     * group retry count.
     */
    fun retestTests(preselectedtest: List<String>?, isRepeated: Boolean) {
        val states = DiagnoState.retestStates()
        val models = testModels ?: return
        val testIds = models.filter {
            states.contains(it.currentStatus.value) && it.retryCount > 0
        }
        // Example: retryable tests [a, b] with preselection [b, c] give [b], while a null or empty
        // preselection gives [a, b]. A preselection matching none gives an empty list, because
        // filter never returns null.
        val idIds = (testIds.takeIf {
            it.isNotEmpty() && preselectedtest?.isNotEmpty() == true
        }?.filter {
            preselectedtest!!.contains(it.id)
        } ?: testIds).map { it.id }

        // Without a summary view model the method does nothing at all.
        val groupRetryCount = summaryViewModel?.groupRetryCount ?: return
        // Not repeated and either no ids or a prior group retry leads to a save only. Not repeated
        // with ids and a count of 0 leads to the alert below. Repeated with no ids does nothing.
        if ((idIds.isEmpty() || groupRetryCount > 0) && !isRepeated) {
            saveSession(false)
        } else if (isRepeated && idIds.isNotEmpty()) {
            groupModel?.setAllCompleted(false)
            summaryViewModel?.groupRetryCount = summaryViewModel?.groupRetryCount?.plus(1) ?: 1
            // Only the stored list maps "bhe" to "pdd"; the continuation ids below keep "bhe".
            // Example: [bhe, x] is stored as [pdd, x].
            var testsToRetest = idIds.map {
                if (it == "bhe") {
                    "pdd"
                } else {
                    it
                }
            }
            val tests: TestList = TestList(testsToRetest)
            val json = Gson().toJson(tests)
            getPreferences().fcheckTestList = json

            val holder = fragmentHolder
            if (holder != null) {
                val helper = holder.target as GroupSummaryViewModel
                val willRetry = helper
                // The group view model's own id follows the test ids. Example: [a, b] becomes [a,
                // b, groupId].
                var retryIds = idIds.toMutableList().also { it.add(willRetry.id) }

                // The "bhs" test of the group is reset and run again with the others
                var boxModel: BaseTestViewModel? = null
                val exactList = willRetry.groupViewModel?.testViewModels
                if (exactList != null)
                    boxModel = exactList.find { it.id == "bhs" }
                if (boxModel != null) {
                    // resetTo(Failed) runs before reset(); "bhs" is appended after the group id.
                    boxModel.resetTo(DiagnoState.Failed)
                    boxModel.reset()
                    retryIds.add(boxModel.id)
                }
                val ids = retryIds.toTypedArray()

                // The fragment popped is the one held by the holder's value, which need not be
                // this instance.
                val container = holder.value as SummaryHost
                val fragment = container.helper as GroupSummaryFragment?
                val owner = container.lifecycleOwner!!
                if (fragment != null) {
                    // The fragment is popped only if attached, at once, so the group list is back
                    // before the retest below reaches it.
                    if (fragment.isAdded) {
                        owner.supportFragmentManager.popBackStackImmediate()
                    }

                    owner.lifecycleScope.launch {
                        // Launched in the owner's lifecycleScope, so the coroutine is cancelled
                        // when that owner is destroyed.
                        ViewModelTaskContinuation(helper, ids, null, 25).invoke(null)
                    }
                }
            }

        } else if (!isRepeated) {
            // Each string is null when localizedResources was never set.
            val title = localizedResources?.getString(R.string.alert)
            val message = localizedResources?.getString(R.string.retest_not_allowed)
            val okButton = localizedResources?.getString(R.string.ok)
            // Both dialog callbacks are empty, so the dialog only informs the user.
            AlertDialogHelper.showAlertDialog(
                requireActivity(), title, message,
                okButton,
                false, null, { }, { }, false, null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater instead of the inflater parameter.
        binding = CshGroupSummaryFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    var repository: SplitApiRepository? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when no activity is attached at creation.
        repository = activity?.application?.let { SplitApiRepository(it) }
    }

    /**
     * Does nothing when detached, when no CDP session id is stored, or when there are no non-help
     * tests.
     */
    fun saveSession(showProgress: Boolean) {
        if (context != null) {
            val sessionId = getPreferences()?.cdpSessionId

            sessionId?.takeIf { it.isNotEmpty() }?.let { cdpSessionId ->
                val testsToSave = testModels?.takeIf {
                    it.isNotEmpty()
                }?.filter {
                    (it.dataModel.value as? TestModel)?.type != "help"
                }?.map { it.splitResult }

                testsToSave?.takeIf { it.isNotEmpty() }?.let {
                    // Results of the "bhs" test are not sent
                    val filteredResults =
                        testsToSave.filter { splitResult -> splitResult.testKey != "bhs" }
                    val request = SplitSaveSessionRequest(cdpSessionId, filteredResults)
                    lateinit var jsonRequest: String
                    try {
                        // A serialization failure returns silently, before any dialog is shown.
                        jsonRequest = Gson().toJson(request)
                    } catch (e: Exception) {
                        return
                    }
                    // The payload is locked before it is sent
                    val secure =
                        SecureRequestWrapper(requireContext()).lockPayload(
                            jsonRequest,
                            CompressedDiagnoSdkManager.fileName,
                            CompressedDiagnoSdkManager.source
                        )
                    // Only the session id and the locked key and data are sent; the plain JSON is
                    // not.
                    val finalRequest = SplitSaveSessionRequestSecure(
                        sessionId = cdpSessionId,
                        key = secure.key,
                        data = secure.data
                    )
                    // The dialog is built once and reused on later saves.
                    if (progressDialog == null && context != null) {
                        progressDialog = context?.let { it1 -> ProgressDialogHelper(it1) }
                    }

                    // The dialog is shown whatever showProgress is; the flag only goes on to the
                    // imported saveSession.
                    if (progressDialog != null && !progressDialog!!.isShowing) {
                        progressDialog!!.show()
                    }
                    // The request runs in the activity's view model scope, so it outlives this
                    // fragment.
                    // The answer is collected by ResultStreamCollector: it hides the dialog and
                    // records the saved test keys in the result view model.
                    diagnoViewModel.viewModelScope.launch {
                        // Passes a copy of the filtered results as an ArrayList.
                        saveSession(finalRequest, ArrayList(filteredResults), showProgress)
                    }



                }
            }
        }
    }

    /**
     * Caches a single PreferenceUtils instance. With no context and nothing cached, the cast of
     * null to a non-null type throws.
     */
    fun getPreferences(): PreferenceUtils {
        if (preferences == null) {
            if (context != null) {
                preferences = PreferenceUtils(requireContext())
            }
        }
        return preferences as PreferenceUtils
    }

    /**
     * Leaves the summary, on Continue and after a saved session (ResultStreamCollector): the group
     * is saved, the summary popped, the stored fcheck list cleared and the group's view model
     * resumed. requireActivity throws when detached, so the pop only runs while added; without a
     * fragment holder nothing is resumed.
     */
    fun continueGroup() {
        saveGroupId()
        if (isAdded) requireActivity().supportFragmentManager.popBackStack()
        getPreferences().fcheckTestList = null
        fragmentHolder?.let {
            val groupViewModel = it.target as GroupSummaryViewModel
            groupViewModel.onResume(DiagnoState.Resumed, ResultDispatchLambda(1, groupViewModel) as (Boolean) -> Unit)
        }
    }

    /**
     * Keeps a comma-separated list of group ids under "save_result_grp" with no duplicates.
     * joinToString writes ", " between ids, and the trim on reading undoes it. Example: stored
     * "g1" with group g2 becomes "g1, g2".
     */
    fun saveGroupId() {
        val groupIds = getPreferences()?.getString("save_result_grp")
        if (!groupIds.isNullOrEmpty() && groupModel != null) {
            val groupIdList = groupIds.split(",").map { it.trim() }
            if (!groupIdList.contains(groupModel!!.id)) {
                getPreferences()?.putString(
                    "save_result_grp",
                    (groupIdList + groupModel!!.id).joinToString { it }
                )
            }
        } else {
            // Also reached when groupModel is null, where the !! throws; groupModel must be set
            // before this runs.
            getPreferences()?.putString("save_result_grp", groupModel!!.id)
        }
    }

    /**
     * Dismisses only a dialog that is showing, and keeps the instance for the next save.
     */
    fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }
}
