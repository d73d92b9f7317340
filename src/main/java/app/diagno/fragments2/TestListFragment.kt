/*
 * Fragment that runs a list of diagnostic tests and shows them in three lists: running, failed and
 * passed. The lists are refreshed from the fragment-scoped list view model's `testList` flow. The
 * test list reaches that view model from `bindViewModel` (which must run before `onViewCreated`)
 * or, when empty, from the private file written by `onSaveInstanceState`. The fragment also owns a
 * photo camera controller and a queue of popup bottom-sheet requests, and `onPause`/`onDestroy`
 * release the camera, stop running tests and drop queued popups. `saveSession` turns each test's
 * status into a result record, optionally locks the payload, and sends it behind a progress
 * dialog.
 */
package app.diagno.fragments2

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.camera.view.PreviewView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defect.adapter.ItemsAdapter
import app.defect.adapter.MultiTypeAdapter
import app.diagno.camera.PopupCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import diagnostics2.DiagnoTestInfo
import diagnostics2.TestStatus
import `in`.dortavel.diagno.cam.tests.CameraType
import `in`.dortavel.diagno.cam.tests.photo.PhotoCameraControllerX
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.request.SplitResult
import app.diagno.resume.ViewModelTaskContinuation
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequest
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.security.LockedData
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.types.EventTypes
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoViewModel
import `in`.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import `in`.dortavel.diagno.sensors.tests.biometric.FingerPrintController
import `in`.dortavel.diagno.ui.base.fragments.BaseFragment
import `in`.dortavel.diagno.ui.base.types.UIEventType
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility
import java.io.File
import kotlinx.coroutines.launch
import popups.ActivePopup
import popups.PopupRequest
import testconfig.TestTypeRegistry

/**
 * As a PopupCallback it always answers canProceed with false, and its popup state lives in
 * activeDialog and pendingTests below.
 */
class TestListFragment : BaseFragment(), PopupCallback {
    /**
     * Scoped to this fragment, so it holds the running test state and the testList flow the three
     * lists render.
     */
    val testListViewModel: DiagnoTestListViewModel by viewModels()
    /**
     * Shared with the hosting activity, so the same instance is seen by other fragments of that
     * activity.
     */
    val diagnoViewModel: DiagnoViewModel by activityViewModels()
    /**
     * The three lateinit adapters are assigned in onViewCreated; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var runningTestsAdapter: MultiTypeAdapter
    lateinit var failedTestsAdapter: ItemsAdapter
    lateinit var passedTestsAdapter: ItemsAdapter
    private var runningTestsList: RecyclerView? = null
    @JvmField var failedTestsList: RecyclerView? = null
    @JvmField var passedTestsList: RecyclerView? = null
    @JvmField var cameraPreview: PreviewView? = null
    @JvmField var cameraController: PhotoCameraControllerX? = null
    @JvmField var isCameraReady = false
    @JvmField var isTestsStarted = false
    var fingerPrintController: FingerPrintController? = null
    @JvmField var isStateRestored = false
    /**
     * Filled by bindViewModel or restored from the "test_list_data" file; onViewCreated passes it
     * to the list view model only when it is non-empty.
     */
    @JvmField var testList: List<DiagnoTestInfo> = emptyList()
    var multitouchFragment: CshQuickMultitouchFragment? = null

    /**
     * Built once in onCreate from the application; null if the fragment had no activity at that
     * point.
     */
    var splitApiRepository: SplitApiRepository? = null
    private var preference: PreferenceUtils? = null
    @JvmField var progressDialog: ProgressDialogHelper? = null
    @JvmField var localizedResources: Resources? = null

    // ── Dialog queue ──────────────────────────────────────────────────────────
    @JvmField var activeDialog: PopupBottomSheet? = null

    // Popup requests tracked by this fragment.
    @JvmField val pendingTests = ArrayList<ActivePopup>()

    /**
     * Returns the cached instance, or builds one from the current context and caches it; with no
     * cache and no context, the final preference!! throws NullPointerException.
     */
    fun getPreference(): PreferenceUtils = preference ?: context?.let {
        PreferenceUtils(it).also { p -> preference = p }
    } ?: preference!!

    override fun canProceed(): Boolean = false

    /**
     * Among the parent manager's PopupBottomSheet fragments, the last one that is both added and
     * visible is kept as activeDialog and every other one is dismissed. With sheets A, B and C
     * where only B and C are visible, C is kept and A and B are dismissed.
     */
    fun dismissStaleDialogs() {
        val fm = parentFragmentManager
        val popupFragments = fm.fragments.filterIsInstance<PopupBottomSheet>()
        val lastVisible = popupFragments.lastOrNull { it.isAdded && it.isVisible }
        for (frag in popupFragments) {
            if (frag === lastVisible) {
                activeDialog = frag
            } else {
                // dismissAllowingStateLoss lets this run after state has been saved; any exception
                // from a single dismiss is ignored so the loop reaches every sheet.
                try { frag.dismissAllowingStateLoss() } catch (_: Exception) {}
            }
        }
        // The kept sheet, or an earlier activeDialog when none is visible, survives only if it is
        // still visible and added; otherwise the reference is cleared.
        if (activeDialog?.isVisible == true && activeDialog?.isAdded == true) return
        activeDialog = null
    }

    /**
     * Drops every tracked request and, if a sheet is current, dismisses it when visible and
     * forgets it.
     */
    fun clearPendingDialog() {
        pendingTests.clear()
        activeDialog?.let { sheet ->
            try { if (sheet.isVisible) sheet.dismissAllowingStateLoss() } catch (_: Exception) {}
            activeDialog = null
        }
    }

    fun startCamera(
        testId: String,
        sessionId: String,
        cameraType: CameraType,
        onComplete: (Any?) -> Unit,
    ) {
        // Without a preview view or an attached activity the method returns at once and onComplete
        // is never called.
        val previewView = cameraPreview ?: return
        val activity = activity ?: return

        // The previous controller is paused and released before a new one is built, so only one
        // controller at a time is bound to the preview.
        cameraController?.onPause()
        cameraController = null

        // The controller reports its result through onComplete; error text is only printed to
        // standard output.
        cameraController = PhotoCameraControllerX(
            activity.application,
            sessionId,
            testId,
            30.0,
            50,
            null,
            cameraType,
            activity.window,
            previewView,
            viewLifecycleOwner,
            { result -> onComplete(result) },
            { errorText -> println("Camera error: $errorText") },
            6000L,
        )

        // The camera starts only when preCondition() is true; otherwise the new controller stays
        // assigned but idle, and onComplete is not called from here.
        if (cameraController?.preCondition() == true) {
            cameraController?.initiateCamera()
        }
    }

    /**
     * Records the request in pendingTests with one entry per testId, replacing any earlier entry
     * for that id. It then hands the request to the visible sheet when there is one, or cleans up
     * stale sheets when there is not.
     */
    fun enqueueTest(request: PopupRequest, onComplete: (Any?) -> Unit) {
        val testId = request.testInfo.testId

        // Callback handed to the popup for this request.
        val instrumentedCallback: (Any?) -> Unit = { result ->
            onComplete(result)
        }

        // A test id that is present in testList gets a 60_000 ms timeout, and any other id gets
        // 20_000 ms. For example, an id listed in testList yields 60_000L.
        val resume = testList.firstOrNull { it.testId == testId }
        val timeoutMs = if (resume != null) 60_000L else 20_000L

        val startTime = System.currentTimeMillis()

        val alreadyQueued = pendingTests.any { it.request.testInfo.testId == testId }
        if (alreadyQueued) {
            val idx = pendingTests.indexOfFirst { it.request.testInfo.testId == testId }
            pendingTests[idx] = ActivePopup(request = request, skipLabel = null, onComplete = instrumentedCallback, timeoutMs = timeoutMs, startTime = startTime, remainingMs = timeoutMs)
        } else {
            pendingTests.add(ActivePopup(request = request, skipLabel = null, onComplete = instrumentedCallback, timeoutMs = timeoutMs, startTime = startTime, remainingMs = timeoutMs))
        }

        val sheet = activeDialog
        // The sheet's two lists are cast to ArrayList so entries can be replaced in place by
        // index.
        if (sheet != null && sheet.isVisible && sheet.isAdded) {
            (sheet.queuedPopups as ArrayList<Triple<PopupRequest, Any?, (Any?) -> Unit>>).also { queued ->
                val pending = sheet.pendingPopups as ArrayList<ActivePopup>
                // A sheet without an adapter cannot show items yet, so the request is parked in
                // queuedPopups, with a duplicate id replacing the earlier triple, and the method
                // stops here.
                if (sheet.adapter == null) {
                    val alreadyQ = queued.any { it.first.testInfo.testId == testId }
                    if (alreadyQ) queued[queued.indexOfFirst { it.first.testInfo.testId == testId }] = Triple(request, null, instrumentedCallback)
                    else queued.add(Triple(request, null, instrumentedCallback))
                    return
                }
                val alreadyPending = pending.any { it.request.testInfo.testId == testId }
                val activePopup: ActivePopup
                if (alreadyPending) {
                    val idx = pending.indexOfFirst { it.request.testInfo.testId == testId }
                    // Entries added to the sheet always use a fixed 60_000 ms timeout and the
                    // current time, whatever timeoutMs was computed above.
                    activePopup = ActivePopup(request = request, skipLabel = null, onComplete = instrumentedCallback, timeoutMs = 60_000L, startTime = System.currentTimeMillis(), remainingMs = 60_000L)
                    pending[idx] = activePopup
                } else {
                    activePopup = ActivePopup(request = request, skipLabel = null, onComplete = instrumentedCallback, timeoutMs = 60_000L, startTime = System.currentTimeMillis(), remainingMs = 60_000L)
                    pending.add(activePopup)
                }
                // The whole pending list is resubmitted, but the timeout is started only for the
                // popup just added or replaced.
                sheet.adapter?.submitItems(pending)
                sheet.startTimeout(activePopup)
                return
            }
        }

        // Reached only when no sheet is visible and added.
        dismissStaleDialogs()
        view?.post {
            if (activity?.isFinishing != false || !isAdded) return@post
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository, the cached preferences and the localized resources are each built once
        // per fragment instance.
        splitApiRepository = activity?.application?.let { SplitApiRepository(it) }
        preference = getPreference()
        context?.let { ctx ->
            localizedResources = LocalizationUtility.getLocalizedResources(ctx, ctx.resources)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_test_list, container, false)

    /**
     * Repeats the onPause teardown and also releases the fingerprint controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraController?.onPause()
        cameraController = null
        testListViewModel.stopAllRunningTests()
        clearPendingDialog()
        fingerPrintController?.onDestroy()
    }

    /**
     * Leaving the foreground releases the camera, stops all running tests and drops every queued
     * popup, so requests enqueued before a pause do not survive it.
     */
    override fun onPause() {
        super.onPause()
        cameraController?.onPause()
        cameraController = null
        testListViewModel.stopAllRunningTests()
        clearPendingDialog()
    }

    override fun onResume() {
        super.onResume()

        // Clean up stale popup sheets regardless of fragment state.
        dismissStaleDialogs()

        val currentActivity = activity
        // The first cleanup above runs even when the fragment is not showing; everything after
        // this guard needs an attached, visible fragment with a view.
        if (currentActivity == null || !isAdded || !isVisible || view == null) return

        dismissStaleDialogs()

        // This callback checks isAdded and view before it touches the Complete button, because it
        // may fire after the view has gone.
        testListViewModel.setOnTestsStoppedCallback {
            if (isAdded && view != null) {
                testListViewModel.readyToProceed()
                view?.findViewById<Button>(R.id.btnComplete)?.visibility = View.VISIBLE
            }
        }

        val tests = testListViewModel.testList.value
        val hasPending = tests.any { it.testStatus == TestStatus.PENDING }
        // Only when at least one test is still PENDING, the next test is started 150 ms later on
        // the main looper.
        if (hasPending) {
            // Defer startup so the layout is ready.
            Handler(Looper.getMainLooper()).postDelayed({
                // The fragment may have been hidden, detached or finishing during the delay, so
                // its state is checked again first.
                if (!isAdded || !isVisible || currentActivity.isFinishing) return@postDelayed
                testListViewModel.nextTest()
            }, 150L)
        }
    }

    // ─────────────────────────────────────────────────────────────────────────

    override fun onSaveInstanceState(outState: Bundle) {
        // The list is written as JSON to the private file "test_list_data" and not to the Bundle;
        // MODE_PRIVATE replaces the previous contents. onViewCreated reads the same file back.
        super.onSaveInstanceState(outState)
        val currentTestList = testListViewModel.testList.value
        val json = Gson().toJson(currentTestList)
        context?.openFileOutput("test_list_data", Context.MODE_PRIVATE)?.use { fos ->
            fos.write(json.toByteArray(Charsets.UTF_8))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runningTestsList = view.findViewById(R.id.runningTestsList)
        failedTestsList  = view.findViewById(R.id.failedTestsList)
        passedTestsList  = view.findViewById(R.id.passedTestsList)
        cameraPreview    = view.findViewById(R.id.camera_preview)

        // The running-list adapter receives the view model itself, whereas the other two adapters
        // receive only a header title.
        runningTestsAdapter   = MultiTypeAdapter(testListViewModel)
        failedTestsAdapter    = ItemsAdapter("Failed Tests")
        passedTestsAdapter    = ItemsAdapter("Passed Tests")

        runningTestsList?.apply {
            // A span count of 1 lays the running tests out in a single column.
            layoutManager = GridLayoutManager(this@TestListFragment.context, 1)
            adapter = runningTestsAdapter
            isNestedScrollingEnabled = false
        }
        failedTestsList?.apply {
            layoutManager = LinearLayoutManager(this@TestListFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = failedTestsAdapter
            isNestedScrollingEnabled = false
            // Change animations are disabled because both lists are fully resubmitted on every
            // emission.
            itemAnimator = null
        }
        passedTestsList?.apply {
            layoutManager = LinearLayoutManager(this@TestListFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = passedTestsAdapter
            isNestedScrollingEnabled = false
            itemAnimator = null
        }
        // Header taps on both lists do nothing.
        failedTestsAdapter.onHeaderClick = { }
        passedTestsAdapter.onHeaderClick = { }

        // The !! makes a layout without btnReport or btnComplete fail with NullPointerException
        // here.
        view.findViewById<Button>(R.id.btnReport)!!.setOnClickListener {
            saveSession()
        }
        view.findViewById<Button>(R.id.btnComplete)!!.setOnClickListener {
            testListViewModel.stopAllRunningTests()
        }

        // Collection pauses while the view lifecycle is below STARTED, and each emission rebuilds
        // all three lists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            testListViewModel.testList.collect { tests ->
                runningTestsAdapter.submitList(tests)

                // Genuine failures only — SKIPPED is excluded
                val failedTests = tests.filter {
                    it.testStatus == TestStatus.FAILED ||
                    it.testStatus == TestStatus.FAILED_AND_STOPPED
                }

                // SKIPPED tests belong in neither list — they just stay in runningTestsList
                val passedTests = tests.filter { it.testStatus == TestStatus.PASSED }
                val totalTests  = tests.size
                // The passed header counts PASSED, SKIPPED and FAILED_AND_STOPPED tests. With 10
                // tests of which 5 passed, 2 skipped, 1 failed and stopped, and 2 failed, it reads
                // 8 of 10, while the failed header reads 0 of 3.
                val totalPassed = passedTests.size + tests.count {
                    it.testStatus == TestStatus.SKIPPED ||
                    it.testStatus == TestStatus.FAILED_AND_STOPPED
                }

                val failedListData = mutableListOf<Any>().apply {
                    // An empty filter adds no header, so the list data stays empty and the
                    // RecyclerView is hidden below.
                    if (failedTests.isNotEmpty()) {
                        // SectionHeader(title, totalSucceeded, totalCount): failed lists show 0 succeeded
                        add(SectionHeader("Failed Tests", 0, failedTests.size))
                        addAll(failedTests)
                    }
                }
                val passedListData = mutableListOf<Any>().apply {
                    // The passed section appears only if at least one test is PASSED; if every
                    // test is skipped, the list stays hidden even though totalPassed is above
                    // zero.
                    if (passedTests.isNotEmpty()) {
                        add(SectionHeader("Passed Tests", totalPassed, totalTests))
                        addAll(passedTests)
                    }
                }

                failedTestsList?.visibility = if (failedListData.isNotEmpty()) View.VISIBLE else View.GONE
                passedTestsList?.visibility = if (passedListData.isNotEmpty()) View.VISIBLE else View.GONE

                failedTestsAdapter.submitItems(failedListData)
                passedTestsAdapter.submitItems(passedListData)
            }
        }

        activity?.let { testListViewModel.setWindow(it.window) }

        // Marks the view model ready to proceed and reveals the Complete button; it uses the view
        // passed to onViewCreated.
        testListViewModel.setOnTestsStoppedCallback {
            testListViewModel.readyToProceed()
            view.findViewById<Button>(R.id.btnComplete)!!.visibility = View.VISIBLE
        }

        // Only an empty testList triggers the restore from file; a missing file or an empty saved
        // list leaves the view model without a list from this fragment.
        if (testList.isEmpty()) {
            val filePath = File(context?.filesDir, "test_list_data")
            if (filePath.exists()) {
                val json = filePath.readText()
                val loaded: List<DiagnoTestInfo> = Gson().fromJson(json, object : TypeToken<List<DiagnoTestInfo>>() {}.type)
                if (loaded.isNotEmpty()) {
                    testList = loaded
                    testListViewModel.setTestList(testList, this)
                }
            }
        } else {
            testListViewModel.setTestList(testList, this)
        }
    }

    // ═════════════════════════════════════════════════════════════════════════
    // SESSION
    // ═════════════════════════════════════════════════════════════════════════

    fun saveSession() {
        // Returns without sending or showing the progress dialog when there is no context or no
        // stored session id.
        val ctx = context ?: return
        val sessionId = getPreference().getCdpSessionId()
        if (sessionId.isNullOrEmpty()) return

        val allTests = testListViewModel.testList.value

        // Each test becomes one SplitResult, and only one specific test id receives an external
        // reference read from the "mriSessionId" preference.
        val splitResults = allTests.map { diagnoTest ->
            val sessionsOfTest = if (diagnoTest.testId ==
                "oneplus_mri_test") getPreference().getString("mriSessionId") else null
            SplitResult(
                testKey    = diagnoTest.testId,
                performedBy = getPreference().getString("pref_agent"),
                extRefId   = sessionsOfTest,
                overallStatus = when (diagnoTest.testStatus) {
                    // PASSED maps to "pass", FAILED and FAILED_AND_STOPPED map to "fail", and any
                    // other status, such as PENDING or SKIPPED, maps to "in-progress".
                    TestStatus.PASSED -> "pass"
                    TestStatus.FAILED, TestStatus.FAILED_AND_STOPPED -> "fail"
                    else -> "in-progress"
                },
                executedAt      = diagnoTest.executedAt,
                executedBy      = diagnoTest.executedBy,
                resultKeys      = diagnoTest.resultKey as Map<String, Int>?
            )
        }

        // Serialize the request, then lock it with the user's key file when one is known.
        val plainRequest = SplitSaveSessionRequest(sessionId = sessionId, results = splitResults)
        val jsonString = try {
            Gson().toJson(plainRequest)
        } catch (e: Exception) {
            // If serialization throws, nothing is sent and no dialog is shown.
            return
        }
        // With no key file name, encryptedData is null and the request carries only the session
        // id, with null key and data.
        val keyFileName = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.fileName
        val encryptedData: LockedData? = keyFileName?.let { fileName ->
            SecureRequestWrapper(ctx).lockPayload(
                payload    = jsonString,
                fileName   = fileName,
                source     = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.sourceName
            )
        }

        val request = SplitSaveSessionRequestSecure(
            sessionId        = sessionId,
            key              = encryptedData?.key,
            data             = encryptedData?.data
        )

        // The progress dialog is created once and reused for later saves.
        if (progressDialog == null) {
            progressDialog = context?.let { ProgressDialogHelper(it) }
        }

        if (progressDialog?.isShowing != true) progressDialog?.show()

        // The call runs in viewModelScope, not the view's scope, and the finally block dismisses
        // the dialog whether the call returns or throws.
        testListViewModel.viewModelScope.launch {
            try {
                ViewModelTaskContinuation(this@TestListFragment, request, null, 26).invoke(null)
            } catch (e: Exception) {
            } finally {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Must run before onViewCreated for the built list to reach the list view model, because only
     * onViewCreated calls setTestList. Tests whose id is not a key of TestTypeRegistry.testTypes
     * are then dropped, and the survivors are changed in place to take their registry type,
     * keeping the old type when the registry value is null. For ids a and b with only a
     * registered, testList ends up holding just a.
     */
    fun bindViewModel(diagnoViewModel: DiagnoViewModel) {
        // Each test starts as PENDING with executedAt set to the current time, and "NA" is used
        // when the title is null.
        testList = diagnoViewModel.getAllTest().map { test ->

            val skipEvent = Misc.INSTANCE.getEventConfig(test, EventTypes.SKIP)
            // A test counts as skippable when its SKIP event config has the Button event type.
            val isSkipped = (skipEvent?.type == UIEventType.Button.INSTANCE.type)

            // DiagnoTestInfo(testName, testId, resultMasking, resultKey, overAllResult, executedAt,
            // executedBy, testStatus, imgUrl, isSkippable, hintText); testType is filled below.
            DiagnoTestInfo(
                test.title ?: "NA",
                test.id,
                null,
                null,
                null,
                System.currentTimeMillis(),
                null,
                TestStatus.PENDING,
                test.themeConfig?.lightTheme?.iconUrl,
                isSkipped,
                test.hintText
            )
        }

        // Keep only registered tests and fill in their type from the registry.
        testList = testList
            .filter { (TestTypeRegistry.testTypes as Map<*, *>).containsKey(it.testId) }
            .map { it.apply { testType = (TestTypeRegistry.testTypes as Map<*, *>)[it.testId] as String? ?: it.testType } }

    }
}
