/*
 * Holds the diagnostic session state and assembles the final diagnostic upload. setDiagnoData
 * filters the host's SDK data and passes it to initialize, which builds sorted group models and UI
 * group models and writes them to bundle files and the SavedStateHandle. initialiseTestViewModels
 * then creates one test view model per test id, and register links a ResultViewModel that stores
 * results and feeds the expression executor. The Wi-Fi and mobile-data helpers record automatic
 * results, and resetTestStatesBeforeShowingResults closes unfinished tests. postResultAsync
 * collects the results, device details and part data, locks them into payloads and hands them to
 * the quote callback.
 */
package `in`.dortavel.diagno.diagno.viewmodel

import app.eval.DiagnoExpExecutor
import app.eval.observeResults
import device.info.ExtraParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.widget.Toast

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import `in`.dortavel.diagno.cam.groups.CameraVMController
import `in`.dortavel.diagno.capture.groups.CaptureVMController
import `in`.dortavel.diagno.core.analytics.CecSdkEventLogger
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.DERFileName
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.analytics.model.request.EventData
import `in`.dortavel.diagno.core.callback.CompressedDiagnoCallback
import `in`.dortavel.diagno.core.callback.ExchangeSetup
import `in`.dortavel.diagno.core.data.models.GroupModel
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.models.GroupModelKt
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.eval.EvalManager
import `in`.dortavel.diagno.core.mapper.DataMapper
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.partData.PartPerformanceData
import `in`.dortavel.diagno.core.partData.TestList
import `in`.dortavel.diagno.core.request.PartPerformanceRequest
import `in`.dortavel.diagno.core.request.QuoteRequestData
import `in`.dortavel.diagno.core.responses.DiagnoResponse
import `in`.dortavel.diagno.core.responses.TestItem
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import `in`.dortavel.diagno.device.groups.DeviceVMController
import `in`.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager
import `in`.dortavel.diagno.diagno.builder.DiagnoSdkData
import `in`.dortavel.diagno.diagno.deviceinfo.DeviceInfo
import `in`.dortavel.diagno.diagno.file.FileLoader
import `in`.dortavel.diagno.diagno.util.BundleDataStoreHelper
import `in`.dortavel.diagno.display.groups.DisplayVMController
import `in`.dortavel.diagno.location.groups.LocationVMController
import `in`.dortavel.diagno.multimedia.groups.MultimediaVMController
import `in`.dortavel.diagno.network.groups.ConnectivityVMController
import `in`.dortavel.diagno.network.types.ConnectivityTestType
import `in`.dortavel.diagno.sensors.groups.sensor.SensorsVMController
import `in`.dortavel.diagno.ui.base.file.FileController
import `in`.dortavel.diagno.ui.base.file.ImageUrl
import `in`.dortavel.diagno.ui.base.file.UrlExtractor
import `in`.dortavel.diagno.ui.base.mapper.UIDataMapper
import `in`.dortavel.diagno.ui.base.models.GroupUIModel
import `in`.dortavel.diagno.ui.base.models.TestUIModel
import `in`.dortavel.diagno.ui.base.models.GroupUIModelKt
import `in`.dortavel.diagno.ui.base.response.DravoNorResponse
import `in`.dortavel.diagno.ui.base.response.TestUIItem
import `in`.dortavel.diagno_longduration.groups.LongDurationVMController

import org.json.JSONObject

class DiagnoViewModel(application: Application, private val saveState: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * Maps test id to its view model. initialiseTestViewModels fills it once, clearData empties
     * it, and getTestViewModel and the result and reset methods read it; a test that no controller
     * recognises has no entry.
     */
    private val testViewModels = HashMap<String, BaseTestViewModel>()
    /**
     * Set by setDiagnoData. getSdkData can also restore it from its bundle file, but
     * getContainerId, register and postResultAsync read the field directly, so they see null until
     * one of those two has filled it.
     */
    private var sdkData: DiagnoSdkData? = null
    private var uiResponse: DravoNorResponse? = null
    /**
     * Cached device info, written by initDeviceInfo and lazily restored by getDeviceInfo;
     * postResultAsync reads it through the getter so a restored process can still report it.
     */
    private var mDeviceInfo: DeviceInfo? = null

    /**
     * UI group models survive process recreation through the SavedStateHandle rather than a bundle
     * file; initialize and saveState write them, and every UI group filter reads this field.
     */
    private var groupsUIModels: List<GroupUIModel>? = saveState.get<List<GroupUIModel>>(GROUP_UI_MODEL)

    /**
     * Both completion flags start false and firstTimeResultScreen starts true unless a saved state
     * holds them; the three only come back after recreation if saveState() wrote them beforehand.
     */
    private var isAllAutomaticTestCompleted: Boolean =
        saveState.get<Boolean>(AUTOMATIC_TEST_COMPLETED) ?: false
    private var isAllManualTestCompleted: Boolean =
        saveState.get<Boolean>(MANUAL_TEST_COMPLETED) ?: false

    // Saved States
    private var firstTimeResultScreen: Boolean =
        saveState.get<Boolean>(FIRST_TIME_RESULT_SCREEN) ?: true

    /**
     * Coroutine that feeds results to the expression executor; register cancels the previous one
     * before launching a new one, so only the most recently registered ResultViewModel is
     * observed.
     */
    private var expressionEvalJob: Job? = null
    /**
     * Null until register is called; until then the Wi-Fi and mobile data helpers skip putResult,
     * and postResultAsync sends no stored results unless data is passed in.
     */
    private var resultViewModel: ResultViewModel? = null

    /**
     * The list of group models; restored from the bundle store when not yet loaded.
     */
    @Keep
    private var groups : ArrayList<GroupModel>? = null

    /**
     * Returns the [GroupModel] list, restoring it from the bundle store if it has not been loaded yet.
     */
    private fun getGroupsModels(): ArrayList<GroupModel>? {
        // Check if the groups have already been loaded
        if (groups != null) {
            return groups
        }

        // Otherwise, restore the models from the bundle, if they have been persisted.
        val bundle = BundleDataStoreHelper.INSTANCE.restoreBundleData(GROUP_MODEL_FILE, getApplication())
        // An empty restored store leaves the field null, so the restore is attempted again on
        // every later call; a value of another type under GROUP_MODEL also gives null through the
        // safe cast.
        if (bundle.isNotEmpty()) {
            groups = (bundle[GROUP_MODEL] as? ArrayList<GroupModel>)
        }
        return groups
    }

    /**
     * Returns the [DravoNorResponse], restoring it from the bundle store if it has not been loaded yet.
     */
    fun getUIResponse(): DravoNorResponse? {
        // Check if the UI response has already been loaded
        if (uiResponse != null) {
            return uiResponse
        }

        // Same restore pattern as the group models, reading UI_RESPONSE from its own file; a miss
        // keeps the field null and the read is retried on the next call.
        val bundle = BundleDataStoreHelper.INSTANCE.restoreBundleData(UI_RESPONSE_FILE, getApplication())
        if (bundle.isNotEmpty()) {
            uiResponse = bundle[UI_RESPONSE] as? DravoNorResponse
        }
        return uiResponse
    }

    /**
     * Returns the [DeviceInfo], restoring it from the bundle store if it has not been loaded yet.
     */
    private fun getDeviceInfo(): DeviceInfo? {
        // Check if the device info has already been loaded
        if (mDeviceInfo != null) {
            return mDeviceInfo
        }

        // Otherwise, restore the models from the bundle, if they have been persisted.
        val bundle =
            BundleDataStoreHelper.INSTANCE.restoreBundleData(DEVICE_INFO_FILE, getApplication())
        if (bundle.isNotEmpty()) {
            mDeviceInfo = bundle[DEVICE_INFO] as? DeviceInfo
        }
        return mDeviceInfo
    }

    /**
     * Returns the SDK data received from the host app, restoring it from the bundle store if it
     * has not been loaded yet.
     */
    fun getSdkData(): DiagnoSdkData? {
        // Check if the sdk data has already been loaded
        if (sdkData != null) {
            return sdkData
        }

        // Otherwise, restore the models from the bundle, if they have been persisted.
        val bundle = BundleDataStoreHelper.INSTANCE.restoreBundleData(SDK_DATA_FILE, getApplication())
        // Only setSdkData writes this file, so a restore yields the object as it was handed over
        // before any filtering in setDiagnoData.
        if (bundle.isNotEmpty()) {
            sdkData = bundle[DIAGNO_SDK_DATA] as? DiagnoSdkData
        }
        return sdkData
    }

    /**
     * Missing product id, udid or temporary IMEI are passed to the builder as empty strings. The
     * built DeviceInfo is cached and written to its bundle file, so postResultAsync can restore it
     * later.
     */
    fun initDeviceInfo(sdkData: DiagnoSdkData, context: Context) {
        val productId = sdkData.productId ?: ""
        val udid = sdkData.udid ?: ""
        val tempImei = sdkData.tempImei ?: ""
        val deviceInfo = DeviceInfo.Builder().build(context, productId, udid, tempImei)
        setDeviceInfo(deviceInfo)
    }

    /**
     * Returns only the in-memory list, without the bundle restore that getGroupsModels performs,
     * so after process recreation it can be null while persisted groups exist.
     */
    fun getGroups(): ArrayList<GroupModel>? = groups

    /**
     * The three UI group views are filters over groupsUIModels; a test counts as automatic only
     * when isBackground is exactly true, so a null flag counts as manual.
     */
    fun getAllUIGroups(): ArrayList<GroupUIModel> =
        filterUIGroups { true }

    fun getManualUIGroups(): ArrayList<GroupUIModel> =
        filterUIGroups { it.isBackground != true }

    fun getAutomaticUIGroups(): ArrayList<GroupUIModel> =
        filterUIGroups { it.isBackground == true }

    /**
     * Flattens every UI group in its stored order; groups with no tests are already dropped by
     * filterUIGroups, so they contribute nothing.
     */
    fun getAllTest(): Array<TestUIModel> =
        getAllUIGroups().flatMap { it.testList ?: emptyList() }.toTypedArray()

    /**
     * Returns the TestViewModel corresponding to the test with the specified [id], or null if there
     * is no such TestViewModel.
     */
    fun getTestViewModel(id: String): BaseTestViewModel? = testViewModels[id]

    /**
     * Keeps only the tests whose ids are listed under their group's id. For example, {"g1": ["t1",
     * "t3"]} applied to g1 with t1, t2 and t3 yields a clone of g1 holding t1 and t3, and any
     * group missing from the map is dropped. A null map gives an empty list.
     */
    fun getGroupModelsFromIds(
        groupFilterTest: Map<String, List<String>>?,
        isSendTestResult: Boolean = false
    ): ArrayList<GroupModel> {

        val groups = ArrayList<GroupModel>()
        getGroupsModels()?.forEach { groupModel ->

            val testList = groupFilterTest?.get(groupModel.id)

            val newTestModels = ArrayList<TestModel>()
            groupModel.testList?.forEach { testModel ->
                val filteredTestModel = testList?.firstOrNull {
                    it == testModel.id
                }
                // When isSendTestResult is true, tests of type "help" are left out even if their
                // id is listed; otherwise every listed test is kept.
                if (filteredTestModel != null && (!isSendTestResult || (isSendTestResult && testModel.type != "help"))) {
                    newTestModels.add(testModel)
                }
            }

            // Groups that end up with no tests are not returned, and the stored model itself is
            // never modified, because the new list is set on the value returned by
            // GroupModelKt.clone.
            if (newTestModels.isNotEmpty()) {
                groups.add(GroupModelKt.clone(groupModel)
                    .also { it.testList = newTestModels })
            }
        }

        return groups
    }

    /**
     * UI counterpart of getGroupModelsFromIds without the "help" exclusion. It reads
     * groupsUIModels directly, with no bundle restore, so it returns empty until initialize or a
     * saved state has filled that field.
     */
    fun getGroupUIModelsFromIds(groupFilterTest: Map<String, List<String>>?): ArrayList<GroupUIModel> {
        val groups = ArrayList<GroupUIModel>()
        groupsUIModels?.forEach { groupModel ->
            val testList = groupFilterTest?.get(groupModel.id)

            val newTestModels = ArrayList<TestUIModel>()
            groupModel.testList?.forEach { testModel ->
                val filteredTestModel = testList?.firstOrNull {
                    it == testModel.id
                }
                filteredTestModel?.let {
                    newTestModels.add(testModel)
                }
            }

            if (newTestModels.isNotEmpty()) {
                groups.add(GroupUIModelKt.clone(groupModel)
                    .also { it.testList = newTestModels })
            }
        }
        return groups
    }

    /**
     * Applies the predicate to each test, then keeps a cloned group with only the accepted tests;
     * groups where nothing passes are omitted, so group order is kept but empty groups vanish.
     */
    private fun filterUIGroups(isRequired: (TestUIModel) -> Boolean): ArrayList<GroupUIModel> {
        val groups = ArrayList<GroupUIModel>()
        groupsUIModels?.forEach { groupModel ->

            val newTestModels = ArrayList<TestUIModel>()
            groupModel.testList?.forEach { testModel ->
                if (isRequired(testModel)) {
                    newTestModels.add(testModel)
                }
            }

            if (newTestModels.isNotEmpty()) {
                groups.add(GroupUIModelKt.clone(groupModel)
                    .also { it.testList = newTestModels })
            }
        }
        return groups
    }

    /**
     * -1 signals that no container view id is available, either because sdkData has not been set
     * or because it carries none.
     */
    fun getContainerId(): Int {
        return sdkData?.containerViewId ?: -1
    }

    /**
     * Order matters: the UI response must be stored before the group models are mapped and sorted,
     * and UI models are saved to the SavedStateHandle before the image loader preloads the URLs
     * from the same response.
     */
    private fun initialize(dravoNorResponse: DravoNorResponse, diagnoResponse: DiagnoResponse?) {
        this.setUIResponse(dravoNorResponse)
        this.setGroupsModels(diagnoResponse?.let {
            // DataMapper receives a lookup from test id to group id taken from the UI response's
            // test list; an id missing there maps to null.
            DataMapper.INSTANCE.map(it) { testId ->
                val testList = dravoNorResponse.testList
                val testItem = testList?.find { it.id == testId }
                testItem?.groupId?.toString()
            }
        })

        // Sorts the stored field in place. If DataMapper produced nothing, setGroupsModels leaves
        // the old value, and a null field makes the sort return immediately.
        groups.applyPriority { groupId ->
            getPriorityText(dravoNorResponse, groupId)
        }

        // UI groups are built from the UI response alone, independent of the group models above,
        // and saved so they survive recreation without a bundle file.
        this.groupsUIModels = UIDataMapper().mapGroups(dravoNorResponse)
        saveState.set(GROUP_UI_MODEL, groupsUIModels)
        this.registerImageLoader(dravoNorResponse)
    }

    fun setDiagnoData(sdkData: DiagnoSdkData) {
        // The object is persisted before any filter below replaces its response fields on this
        // same instance.
        this.setSdkData(sdkData)
        this.sdkData = sdkData
        // Without both responses, initialize does not run, so no groups, UI models or images are
        // set up; the data is still stored and persisted.
        if (sdkData.response == null || sdkData.uiResponse == null) return

        // The group filter trims only the UI response's test list, keeping tests whose groupId is
        // listed; groupList and the other fields are carried over unchanged.
        val groupFilterTest = sdkData.groupFilterList
        if (!groupFilterTest.isNullOrEmpty()) {
            val testUIItems = sdkData.uiResponse?.testList?.filter {
                groupFilterTest.contains(it.groupId)
            }

            sdkData.uiResponse = sdkData.uiResponse?.let {
                DravoNorResponse(
                    it.diagnoImages,
                    testUIItems as ArrayList<TestUIItem>,
                    it.groupList,
                    it.eventActionList,
                )
            }
        }

        // The test filter trims only the diagnostic response, keeping tests whose id is listed;
        // its group list is kept as is.
        val testFilterTest = sdkData.testFilterList
        if (!testFilterTest.isNullOrEmpty()) {
            val testItems = sdkData.response?.testList?.filter {
                testFilterTest.contains(it.id)
            }
            sdkData.response = sdkData.response?.let {
                DiagnoResponse(
                    it.revision,
                    it.retryCount,
                    testItems as ArrayList<TestItem>,
                    it.groupList
                )
            }
        }

        // Exclusions remove tests by id and then drop groups with no remaining non-help test. For
        // example, excluding t2 from group 5, which holds t2 and help test h1, leaves only h1, so
        // group 5 disappears from groupList.
        val testExclusionList = sdkData.testExclusionList
        if (!testExclusionList.isNullOrEmpty()) {
            val groupIds = mutableSetOf<Int>()
            val testItems = sdkData.response?.testList?.filter {
                val containsId = testExclusionList.contains(it.id)
                if (containsId) {
                    groupIds.add(it.groupId!!)
                }
                !containsId
            }

            sdkData.response = sdkData.response?.let {
                val allowedTests = testItems as ArrayList<TestItem>
                // Keep only groups that still contain at least one non-help test
                val allGroups =
                    it.groupList?.filter { group ->
                        val containsAllowedTests = allowedTests.any { test ->
                            test.groupId == group.id && test.type != "help"
                        }
                        containsAllowedTests
                    }
                DiagnoResponse(
                    it.revision,
                    it.retryCount,
                    allowedTests,
                    allGroups
                )
            }
        }
        // uiResponse is non-null here because of the early return above, and the filters rebuild
        // it only from a non-null value.
        this.initialize(sdkData.uiResponse!!, sdkData.response)
    }

    // Sorts the groups by the priority returned for their ids.
    private fun ArrayList<GroupModel>?.applyPriority(setPriorityLogic: (String?) -> Int?) {
        if (this == null) return
        // Sorts ascending by priority, with a missing priority counting as 0. For example,
        // priorities 3, none and 1 give the order none (0), 1, 3; equal priorities keep their
        // relative order because sortWith is stable.
        this.sortWith { lhs, rhs ->
            val comparisonResult =
                (setPriorityLogic(lhs.id) ?: 0) - (setPriorityLogic(rhs.id) ?: 0)
            comparisonResult
        }
    }

    private fun getPriorityText(
        dravoNorResponse: DravoNorResponse,
        groupId: String?
    ): Int? {
        // Group ids are compared as strings, ignoring case, so a numeric id 7 matches "7"; no
        // match gives null, which the sort treats as 0.
        val group = dravoNorResponse.groupList?.find { groupModel ->
            groupModel.id.toString().equals(groupId, ignoreCase = true)
        }
        return group?.priority
    }

    /**
     * Persists the SDK data received from the host app.
     */
    private fun setSdkData(data: DiagnoSdkData) {
        // Only persists; the in-memory sdkData field is assigned separately by setDiagnoData.
        val bundle = BundleDataStoreHelper.INSTANCE
        bundle.saveBundleData(SDK_DATA_FILE, getApplication(), mapOf(DIAGNO_SDK_DATA to data))
    }

    /**
     * Stores and persists the [DravoNorResponse].
     */
    private fun setUIResponse(data: DravoNorResponse) {
        this.uiResponse = data
        val bundle = BundleDataStoreHelper.INSTANCE
        bundle.saveBundleData(UI_RESPONSE_FILE, getApplication(), mapOf(UI_RESPONSE to data))
    }

    /**
     * Stores and persists the initial information of the device.
     */
    private fun setDeviceInfo(data: DeviceInfo) {
        this.mDeviceInfo = data
        val bundle = BundleDataStoreHelper.INSTANCE
        bundle.saveBundleData(DEVICE_INFO_FILE, getApplication(), mapOf(DEVICE_INFO to data))
    }

    /**
     * Update the list of group models once initialized.
     */
    private fun setGroupsModels(diagnoGroups: ArrayList<GroupModel>?) {
        // A null list is ignored, so the previous groups stay in place; the file receives a list
        // copy made with toList.
        diagnoGroups?.let {
            this.groups = it
            val bundle = BundleDataStoreHelper.INSTANCE
            bundle.saveBundleData(GROUP_MODEL_FILE, getApplication(), mapOf(GROUP_MODEL to it.toList()))
        }
    }

    /**
     * Unlike setGroupsModels, this replaces the list only in memory and writes nothing to the
     * bundle store.
     */
    fun setGroups(diagnoGroups: ArrayList<GroupModel>?) {
        this.groups = diagnoGroups
    }

    /**
     * Only the test view models are dropped; groups, responses and results stay, and the next
     * initialiseTestViewModels call rebuilds the map.
     */
    fun clearData() {
        testViewModels.clear()
    }

    /**
     * Sets the density folder and image list on ImageUrl first, because UrlExtractor and the
     * registered FileLoader build URLs from them; the loader uses viewModelScope, so its work is
     * tied to this view model's lifetime.
     */
    @JvmName("registerImageLoader\$diagno_release")
    internal fun registerImageLoader(uiResponse: DravoNorResponse) {
        ImageUrl.INSTANCE.setFolderName(ImageUrl.INSTANCE.getDensityFolder(getApplication()))
        ImageUrl.INSTANCE.setImages(uiResponse.diagnoImages)
        FileController.registerFileLoader(FileLoader(getApplication(), viewModelScope))
        FileController.preload(
            UrlExtractor(ImageUrl.INSTANCE.getDensityFolder(getApplication())).getImageUrls(
                uiResponse
            )
        )
    }

    /**
     * Creates a [BaseTestViewModel] for every test of the loaded [GroupModel] instances, unless
     * they have already been created.
     */
    fun initialiseTestViewModels(activity: FragmentActivity) {
        // Runs only while the map is empty; once any entry exists, later calls return without
        // adding view models for tests that were missed.
        if (testViewModels.isNotEmpty()) return
        getGroupsModels()?.forEach { group ->
            group.testList?.forEach { test ->
                val testId = test.id
                // Each controller is asked in turn and the first non-null view model wins, so if
                // two controllers recognise the same id, the earlier one in this chain decides
                // which view model is used.
                var testViewModel: BaseTestViewModel? = CameraVMController(
                    activity.window,
                ).getAllTestViewModel(
                    activity,
                    testId
                )

                if (testViewModel == null) {
                    testViewModel =
                        ConnectivityVMController().getAllTestViewModel(activity, testId)
                }

                if (testViewModel == null) {

                    testViewModel =
                        DeviceVMController(activity.window).getAllTestViewModel(
                            activity,
                            testId
                        )
                }

                if (testViewModel == null) {
                    testViewModel = DisplayVMController().getAllTestViewModel(activity, testId)
                }

                if (testViewModel == null) {
                    testViewModel = LocationVMController(
                        activity.contentResolver
                    ).getAllTestViewModel(
                        activity,
                        testId
                    )
                }

                if (testViewModel == null) {
                    testViewModel =
                        MultimediaVMController().getAllTestViewModel(activity, testId)
                }

                if (testViewModel == null) {
                    testViewModel = SensorsVMController(
                        activity.application
                    ).getAllTestViewModel(
                        activity,
                        testId
                    )
                }

                if (testViewModel == null) {
                    testViewModel = LongDurationVMController(
                        activity.application
                    ).getAllTestViewModel(
                        activity,
                        testId
                    )
                }

                if (testViewModel == null) {
                    testViewModel =
                        CaptureVMController().getAllTestViewModel(activity, testId)
                }

                // Tests that no controller recognises get no entry, and getTestViewModel returns
                // null for them.
                if (testViewModel != null) {
                    testViewModels[test.id] = testViewModel
                }
            }
        }
    }

    /**
     * Ensures view models exist before looking them up, because both helpers skip a test whose
     * view model is missing.
     */
    fun setWifiMobileDataTestResult(activity: FragmentActivity) {
        if (testViewModels.isEmpty()) {
            initialiseTestViewModels(activity = activity)
        }

        setWifiTestResult(activity)
        setMobileDataTestResult(activity)
    }

    private fun setMobileDataTestResult(activity: FragmentActivity) {
        getAllTest().forEach { testModel ->
            if (testModel.id == ConnectivityTestType.MOBILE_DATA.id) {
                val testViewModel = getTestViewModel(ConnectivityTestType.MOBILE_DATA.id)
                if (testViewModel != null) {
                    try {
                        val wifiManager =
                            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val wifiStateValue: Int = wifiManager.wifiState
                        // Mobile data is only judged while Wi-Fi is not enabled, so traffic cannot
                        // be attributed to the Wi-Fi link.
                        if (wifiStateValue != WifiManager.WIFI_STATE_ENABLED) { // 3
                            val connectivityManager =
                                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                            // A network counts only when it uses cellular transport, offers
                            // internet and has been validated; one success result and one
                            // analytics event are recorded per network that meets all three.
                            val networks: Array<Network> = connectivityManager.allNetworks
                            for (network in networks) {
                                val networkCapabilities =
                                    connectivityManager.getNetworkCapabilities(network)
                                if (networkCapabilities != null) {
                                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                            if (networkCapabilities.hasCapability(
                                                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                                                )
                                            ) {
                                                // putResult is skipped while no ResultViewModel is
                                                // registered, but the analytics event below is still
                                                // saved.
                                                resultViewModel?.putResult(
                                                    arrayOf(
                                                        DiagnoseResult(
                                                            testKey = testModel.id,
                                                            key = testViewModel.resultKey,
                                                            status = TestResultStatus.SUCCESS,
                                                        )
                                                    ).toCollection(ArrayList())
                                                )
                                                saveEvent(testViewModel)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun setWifiTestResult(activity: FragmentActivity) {
        // Stores the ids of tests starting with "fcheck_" plus "bhe", renamed to "pdd". For
        // example, ["fcheck_a", "bhe", "x"] becomes ["fcheck_a", "pdd"], serialised by Gson as a
        // TestList.
        val testIds = ArrayList(getAllTest().filter {
            it.id.startsWith("fcheck_") || it.id == "bhe"
        }.map {
            it.id
        }).map {
            if (it == "bhe") "pdd" else it
        }
        val testLists = TestList(testIds)
        val json = Gson().toJson(testLists)
        PreferenceUtils(getApplication()).setFcheckTestList(json)

        // The stored box test count leaves out two of the box tests
        val boxTestCount = (getAllTest().filter {
            it.id.startsWith("box_")
        }.size - 2).coerceAtLeast(0)
        PreferenceUtils(getApplication()).updateBoxTestCount(boxTestCount)

        getAllTest().forEach { testModel ->
            if (testModel.id == ConnectivityTestType.WIFI.id) {
                val testViewModel = getTestViewModel(ConnectivityTestType.WIFI.id)
                if (testViewModel != null) {
                    try {
                        val wifiManager =
                            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // Wi-Fi passes as soon as the radio is enabled; no connection or
                        // validation is checked, unlike the mobile data test.
                        if (wifiManager.isWifiEnabled) {
                            resultViewModel?.putResult(
                                arrayOf(
                                    DiagnoseResult(
                                        testKey = testModel.id,
                                        key = testViewModel.resultKey,
                                        status = TestResultStatus.SUCCESS,
                                    )
                                ).toCollection(ArrayList())
                            )
                            saveEvent(testViewModel)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Must run before results are recorded, since resultViewModel stays null until now. Preset
     * results from sdkData are converted to strings and seed the ResultViewModel.
     */
    fun register(resultViewModel: ResultViewModel) {
        this.resultViewModel = resultViewModel
        val mutableMap = mutableMapOf<String, String>()
        sdkData?.presetResults?.forEach { (key, value) ->
            mutableMap[key] = value.toString()
        }
        resultViewModel.initResultVM(getApplication(), mutableMap)

        val expressionExecutor = DiagnoExpExecutor()
        // Cancelling first keeps a second register call from leaving two observers running; the
        // executor is also registered with EvalManager after its observer starts.
        expressionEvalJob?.cancel()
        expressionEvalJob = viewModelScope.launch {
            expressionExecutor.observeResults(resultViewModel)
        }

        EvalManager.registerExecutor(expressionExecutor)
    }

    /**
     * Writes the same four keys that the field initialisers read, so calling this before
     * recreation is what makes the flags and UI models come back.
     */
    @JvmName("saveState\$diagno_release")
    internal fun saveState() {
        with(saveState) {
            set(FIRST_TIME_RESULT_SCREEN, firstTimeResultScreen)
            set(MANUAL_TEST_COMPLETED, isAllManualTestCompleted)
            set(AUTOMATIC_TEST_COMPLETED, isAllAutomaticTestCompleted)
            set(GROUP_UI_MODEL, groupsUIModels)
        }
    }

    /**
     * Closes every test before results are shown. Background tests still in progress get a timeout
     * failure and are stopped as Failed; foreground tests still pending, or any test in a runnable
     * state, are stopped as Skipped.
     */
    fun resetTestStatesBeforeShowingResults() {
        getAllUIGroups().forEach { group ->
            group.testList?.forEach { test ->
                val testViewModel = getTestViewModel(test.id)
                if (testViewModel != null) {
                    if (test.isBackground == true && testViewModel.isInProgress.value == true) {
                        testViewModel.postResult(
                            DiagnoseResult(
                                testKey = testViewModel.id,
                                key = testViewModel.resultKey,
                                status = TestResultStatus.FAIL(ResultFailReason.TIMEOUT)
                            )
                        )
                        testViewModel.onStop(
                            state = DiagnoState.Failed,
                            withDelay = false,
                            onChange = {}
                        )
                    }
                    // The else-if covers tests whose status is in DiagnoState.runnableStates();
                    // stops happen without delay and with an empty change callback.
                    if (test.isBackground == false && testViewModel.currentStatus.value is DiagnoState.Pending) {
                        testViewModel.onStop(
                            state = DiagnoState.Skipped,
                            withDelay = false,
                            onChange = {}
                        )
                    } else if (DiagnoState.runnableStates().contains(testViewModel.currentStatus.value)) {
                        testViewModel.onStop(
                            state = DiagnoState.Skipped,
                            withDelay = false,
                            onChange = {}
                        )
                    }
                    // Conditional tests are updated for every test that has a view model, whether
                    // or not it was stopped above.
                    testViewModel.updateConditionalTests(testViewModel)
                }
            }
        }
    }

    /**
     * Records a test end event keyed "test_end_" plus the test id, with the current time, the
     * result key and a final value of 1; the three middle values are left null.
     */
    private fun saveEvent(testViewModel: BaseTestViewModel) {
        CDPAnalytics.INSTANCE.addEvent(
            Event(
                eventKey = "test_end_${testViewModel.id}",
                timeStamp = System.currentTimeMillis(),
                eventData = EventData(
                    testViewModel.id,
                    testViewModel.resultKey,
                    null,
                    null,
                    null,
                    1
                )
            ),
            getApplication()
        )
    }

    /**
     * Builds the map shape that getGroupUIModelsFromIds and getGroupModelsFromIds accept, group id
     * to test ids; groups with a null id or test list are left out, and a repeated group id keeps
     * the last list.
     */
    fun mapToIds(allUIGroups: List<GroupUIModel>?): Map<String, List<String>> {

        return buildMap {
            allUIGroups?.forEach { group ->
                val testIds = group.testList?.map { test ->
                    test.id
                }
                val id = group.id
                if (id != null && testIds != null) {
                    put(id, testIds)
                }
            }
        }
    }

    /**
     * The callback fires only when both halves are done, whichever finishes second. It receives
     * true the first time and false after that; for example, automatic then manual gives
     * callback(true), and a later repeat gives callback(false).
     */
    fun onManualTestCompleted(onAutoAndManualTestDone: (firstTimeResultScreen: Boolean) -> Unit) {
        isAllManualTestCompleted = true
        if (isAllAutomaticTestCompleted) {
            onAutoAndManualTestDone(firstTimeResultScreen)
            firstTimeResultScreen = false
        }
    }

    fun onAutomaticTestCompleted(onAutoAndManualTestDone: (firstTimeResultScreen: Boolean) -> Unit) {
        isAllAutomaticTestCompleted = true
        if (isAllManualTestCompleted) {
            onAutoAndManualTestDone(firstTimeResultScreen)
            firstTimeResultScreen = false
        }
    }

    fun postResultAsync(
        exchangeSetup: ExchangeSetup?,
        diagFailCases: Map<String, String>?,
        compressedDiagnoCallback: CompressedDiagnoCallback?,
        fileName: DERFileName,
        data: Map<String, Any?>? = null,
    ) {
        // Collected RSSNR samples are stored as comma-joined text only when present, while the
        // battery, charging and Bluetooth values are always stored before the payloads are built.
        val rssnr1Values = PartPerformance.rssnrValue1
        val rssnr2Values = PartPerformance.rssnrValue2

        if (rssnr1Values.isNotEmpty()) {
            PartPerformance.setData(
                "rssnr1",
                rssnr1Values.joinToString { it.toString() },
                getApplication()
            )
        }

        if (rssnr2Values.isNotEmpty()) {
            PartPerformance.setData(
                "rssnr2",
                rssnr2Values.joinToString { it.toString() },
                getApplication()
            )
        }

        PartPerformance.setData(
            "blq",
            PartPerformanceData.getBatteryPer(getApplication()),
            getApplication()
        )

        PartPerformance.setData(
            "ibc",
            PartPerformanceData.getChargingStatus(getApplication()),
            getApplication()
        )

        PartPerformance.setData(
            "bts",
            PartPerformanceData.checkBluetoothStatus(getApplication()),
            getApplication()
        )
        // Wi-Fi status is read for its side effect before network monitoring stops, so the monitor
        // is not sampled after it stops.
        PartPerformanceData.getWifiStatus(getApplication())
        PartPerformanceData.stopNetworkMonitoring()

        try {
            val jsonObject = JSONObject()
            exchangeSetup?.toJson(jsonObject)

            // The session id comes from preferences and falls back to the analytics user info when
            // it is empty.
            var sid: String? = PreferenceUtils(getApplication()).getString("pdd_transaction_id", "")
            if (sid.isNullOrEmpty()) {
                sid = CDPAnalytics.INSTANCE.instance?.userInfo?.pddTxnId
            }
            getDeviceInfo()?.toJson(
                jsonObject,
                exchangeSetup?.isImeiWithUdidRequired ?: false,
                sid,
                getApplication()
            )

            val testResults = JSONObject()
            // Passed-in data replaces the stored results entirely. Otherwise the stored result map
            // is used, and fail cases are put afterwards, so a fail case overwrites a result with
            // the same key.
            if (!data.isNullOrEmpty()) {
                data.keys.forEach {
                    testResults.put(it, data[it])
                }
            } else {
                resultViewModel?.let { viewModel ->
                    val results = viewModel.getResultMap().toMutableMap()
                    results.keys.forEach {
                        testResults.put(it, results[it])
                    }
                    diagFailCases?.forEach {
                        testResults.put(it.key, it.value)
                    }
                }
            }

            val finalJSON = JSONObject()
            // The agent name is attached to the extra parameters only in QC mode; otherwise null
            // is passed.
            val qcAgent = if (PreferenceUtils(getApplication()).getBoolean("pref_is_qc_mode", false)) {
                PreferenceUtils(getApplication()).getString("pref_agent", "")
            } else null
            val extraParamsJson = JSONObject()
            ExtraParams(
                getApplication(),
                getDeviceInfo(),
                sdkData?.response?.revision,
                qcAgent
            ).populateJson(extraParamsJson)
            // The quote payload holds results, timestamp, device info, extra parameters and part
            // data; battery info is added only when the check call returns non-null.
            finalJSON.put("dr", testResults)
            finalJSON.put("ts", System.currentTimeMillis())
            finalJSON.put("di", jsonObject)
            finalJSON.put("ep", extraParamsJson)
            finalJSON.put("dei", PartPerformance.getData())
            if (PartPerformance.getBatteryData(getApplication(), true) != null) {
                finalJSON.put("bi", PartPerformance.getBatteryData(getApplication()))
            }

            // The part performance payload repeats device info and part data and adds soak and the
            // other optional sections only when present.
            val partPerformanceData = JSONObject()
            partPerformanceData.put("di", jsonObject)
            partPerformanceData.put("dei", PartPerformance.getData())
            if (PartPerformance.getBatteryData(getApplication(), true) != null) {
                partPerformanceData.put("bi", PartPerformance.getBatteryData(getApplication()))
            }
            PartPerformance.getSoakData(getApplication())?.let {
                partPerformanceData.put("sti", it)
            }
            PartPerformance.getPrinoLiaData(getApplication())?.let {
                partPerformanceData.put("smi", it)
            }
            partPerformanceData.toString()

            CshLogger.d("FinalJSON pp", partPerformanceData.toString())
            CshLogger.d("Final JSON for pQuote", finalJSON.toString())

            val keyCecTxn =
                getApplication<Application>().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    .getString("key_cec_Txn", null)

            val mriSessionId = PreferenceUtils(getApplication()).getString("mriSessionId", "")
            val cdpSessionId = PreferenceUtils(getApplication()).cdpSessionId

            // The quote payload is locked once here and used by both branches below.
            val encryption = SecureRequestWrapper(getApplication()).lockPayload(
                finalJSON.toString(),
                fileName,
                exchangeSetup?.sourceName
            )

            // Only the part before the first '|' is sent; for example, "111|222" gives "111".
            val imei: String? =
                CompressedDiagnoSdkManager.getExchangeSetup(getApplication())?.tempImei?.split('|')
                    ?.firstOrNull()
            val agentName = PreferenceUtils(getApplication()).getString("pref_agent", "")

            // Any flow other than the one named in this check needs a CDP session id, and it also
            // sends a separately locked part performance payload.
            if (PreferenceUtils(getApplication()).flowType != "amazon") {
                if (!cdpSessionId.isNullOrEmpty()) {
                    val source1: String? = CDPAnalytics.INSTANCE.instance?.userInfo?.source
                    val source2 = exchangeSetup?.sourceName
                    val source3 = CompressedDiagnoSdkManager.source

                    // The source for the part performance payload is the first non-empty one of
                    // the analytics user info, the exchange setup and the SDK manager.
                    val finalSource: String? = listOf(source1, source2, source3)
                        .firstOrNull { !it.isNullOrEmpty() }

                    CshLogger.d("AAA", "source1: $source1, source2: $source2, source3: $source3, final: $finalSource")

                    CshLogger.d("AAA", "partPerformanceJSON secure call source $finalSource, fileName $fileName")

                    val encryptionJson = SecureRequestWrapper(getApplication()).lockPayload(
                        partPerformanceData.toString(),
                        fileName,
                        finalSource
                    )

                    val partPerformanceRequest = PartPerformanceRequest(
                        encryptionJson.key,
                        encryptionJson.data,
                        cdpSessionId
                    )

                    // The quote is requested only when a callback exists and the lock produced
                    // both key and data. isPquote defaults to true when there is no exchange
                    // setup.
                    if (compressedDiagnoCallback != null && encryption.key != null && encryption.data != null) {
                        compressedDiagnoCallback.requestQuote(
                            QuoteRequestData(
                                encryption.key!!,
                                encryption.data!!,
                                jsonObject.optString("pc"),
                                sid ?: "",
                                true,
                                if (exchangeSetup != null) exchangeSetup.isPquote else true,
                                keyCecTxn,
                                imei,
                                agentName,
                                mriSessionId,
                                cdpSessionId,
                                partPerformanceRequest
                            ),
                            sid
                        )
                    }
                    return
                }
                // Without a CDP session id, the exception is recorded when the application
                // implements CecSdkEventLogger, the user is asked to restart, and no quote is
                // requested.
                if (getApplication<Application>() is CecSdkEventLogger) {
                    (getApplication<Application>() as CecSdkEventLogger).recordFirebaseException(Exception("sid is null"))
                }
                Toast.makeText(getApplication(), "Close App! Run App from the start", Toast.LENGTH_SHORT).show()
                return
            }
            // In the remaining flow, the request carries the QC agent instead of the agent name
            // and has no part performance request.
            if (compressedDiagnoCallback != null && encryption.key != null && encryption.data != null) {
                compressedDiagnoCallback.requestQuote(
                    QuoteRequestData(
                        encryption.key!!,
                        encryption.data!!,
                        jsonObject.optString("pc"),
                        sid ?: "",
                        true,
                        if (exchangeSetup != null) exchangeSetup.isPquote else true,
                        keyCecTxn,
                        imei,
                        qcAgent
                    ),
                    sid
                )
            }
        } catch (e: Exception) {
            // Any failure while building or sending the payloads is caught here and logged with
            // its message only.
            CshLogger.d("AAA", "Exception: ${e.message}")
        }
    }

    @Keep
    companion object {

        /**
         * The *_FILE names select bundle store files, and the other names are keys inside those
         * files or in the SavedStateHandle.
         */
        private const val GROUP_MODEL_FILE = "group_model_file"
        const val GROUP_MODEL = "group_model"
        const val GROUP_UI_MODEL = "group_ui_model"
        private const val SDK_DATA_FILE = "sdk_data_file"
        const val DIAGNO_SDK_DATA = "diagno_sdk_data"
        private const val UI_RESPONSE_FILE = "ui_response_file"
        const val UI_RESPONSE = "ui_response"

        private const val DEVICE_INFO_FILE = "device_info_file"
        const val DEVICE_INFO = "device_info"
        const val MANUAL_TEST_COMPLETED = "manual_test_completed"
        const val AUTOMATIC_TEST_COMPLETED = "automatic_test_completed"
        @Keep
        const val FIRST_TIME_RESULT_SCREEN = "first_time_result"

        // The steps Java's lambda groups (DiagnoViewModelRouter, ViewModelResultMapper,
        // DiagnoResponseRouter, MultiActionCallback, ChainComparator) run: the UI group filters,
        // the RSSNR value texts, the group id and priority lookups and the priority comparison.
        @JvmStatic fun isManualTest(test: TestUIModel): Any = test.isBackground != true
        @JvmStatic fun isAutomaticTest(test: TestUIModel): Any = test.isBackground == true
        @JvmStatic fun acceptAllTest(test: TestUIModel): Any = true
        @JvmStatic fun acceptAllUITest(test: TestUIModel): Any = true
        /**
         * A null value becomes the text "null" through Int?.toString().
         */
        @JvmStatic fun intToLabel(value: Int?): Any = value.toString()
        @JvmStatic fun intToText(value: Int?): Any = value.toString()
        /**
         * Same lookup that initialize hands to DataMapper: the group id of the test with the given
         * id, as text.
         */
        @JvmStatic fun findTestGroupId(response: DravoNorResponse, testId: String?): Any? =
            response.testList?.find { it.id == testId }?.groupId?.toString()
        /**
         * Same case-insensitive match as getPriorityText.
         */
        @JvmStatic fun findGroupPriority(response: DravoNorResponse, groupId: String?): Any? =
            response.groupList?.find { it.id.toString().equals(groupId, ignoreCase = true) }?.priority
        /**
         * Same comparison as applyPriority, with a missing priority counting as 0.
         */
        @JvmStatic fun compareGroupPriority(priorityOf: (String?) -> Int?, lhs: GroupModel, rhs: GroupModel): Any =
            (priorityOf(lhs.id) ?: 0) - (priorityOf(rhs.id) ?: 0)
        /**
         * The comparison result is cast to Number and truncated to Int; a null or non-Number
         * result throws.
         */
        @JvmStatic @JvmName("compareWithComparator\$lambda\$4")
        fun compareWith(comparison: (Any?, Any?) -> Any?, lhs: Any?, rhs: Any?): Int = (comparison(lhs, rhs) as Number).toInt()
    }
}
