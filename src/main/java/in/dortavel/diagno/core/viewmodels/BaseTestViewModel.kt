/*
 * Base view model for one diagnostic test. It runs a countdown timer, gathers posted
 * DiagnoseResult lists into a state flow that is mirrored into SavedStateHandle, and reports start
 * and end events to analytics and to resultCallback. onStart clears the results, then passes timer
 * start and result collection to super.onStart inside onEvent(onChange). Each postResult merges
 * entries by key; the collector turns that into a result code, an onTestComplete call and a
 * test_end event. splitResult builds a summary from live fields, falling back to saved state.
 * setDataModel must come before the timer starts, because duration and retries come from it.
 */
package `in`.dortavel.diagno.core.viewmodels

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.content.ContentResolver
import android.view.Window
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.analytics.model.request.EventData
import `in`.dortavel.diagno.core.callback.CompressedDiagnoCallback
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.ResultPendingReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.request.SplitResult
import `in`.dortavel.diagno.core.timer.CshTimer
import `in`.dortavel.diagno.core.timer.CshTimerCallback
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno.core.utils.ResultUtil
import `in`.dortavel.diagno.core.utils.log.CshLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Subclasses supply resultKey, the key of the test's own entry within a possibly multi-entry
 * result list, and may override extRefId for the summary.
 */
@Keep
abstract class BaseTestViewModel(application: Application, private val saveState: SavedStateHandle) :
    BaseViewModel(application, saveState), CshTimerCallback {

    companion object {
        /** onStop's own step once the stop went through (ContextModelClickHandler kind 4). */
        @JvmStatic
        fun handleStopState(viewModel: BaseTestViewModel, state: DiagnoState) {
            viewModel.stopTimer()
            viewModel.setIsInProgress(false)
            // A skipped stop leaves the retry budget alone; every other state spends one retry,
            // and the count stops at zero.
            if (state != DiagnoState.Skipped) {
                viewModel.reduceRetryCount()
            }
        }

        /**
         * SavedStateHandle keys. postResult writes the same list under RESULT_STATE and
         * RESULT_SPLIT_QC_STATE, but reset clears only RESULT_STATE, so splitResult can still fall
         * back to the last posted list after a reset.
         */
        const val RESULT_STATE = "result_state_test"
        const val RESULT_CODE = "result_code"
        const val SPLIT_RESULT_STATE = "split_result_state_test"
        const val TEST_START_TIME = "test_start_time"
        const val TEST_END_TIME = "test_end_time"
        const val PERFORMED_BY = "perform_by"
        const val RESULT_SPLIT_QC_STATE = "result_split_qc_state_test"
        private const val PDD_SCREEN = "pdd_screen"
        private const val PDD_END = "pdd_end"
        private const val ONEPLUS_MRI = "oneplus_mri_test"

        /**
         * Integer result values that getAnalyticsResultValue puts into analytics events.
         */
        const val ANALYTICS_SUCCESS = 1
        const val ANALYTICS_FAIL = 0
        const val ANALYTICS_NO_PERMISSION = 4002
        const val ANALYTICS_FEATURE_NOT_SUPPORTED = 4003
        const val ANALYTICS_PENDING = -1
        const val ANALYTICS_RETRY = 7
        const val ANALYTICS_SKIP = 4001
        const val ANALYTICS_INITIALIZATION_ERROR = 4004
        const val ANALYTICS_TIME_OUT = 4005
        const val DEFAULT_DELAY_IN_MILLIES = 500L

        /** The empty event action a test passes on pause (ScreenFactory 8). */
        @JvmStatic
        fun unitForPause() = Unit

        // The steps Java's lambda groups (resume.ViewModelAction, fcheck.DispatchFunction,
        // FunctionDispatcher) run: the start and resume steps of onStart and onResume, postResult's
        // success filter and an ignoring change callback.
        @JvmStatic fun startTimerAndObserve(viewModel: BaseTestViewModel): Any {
            viewModel.initTimer()
            viewModel.observeResultCode()
            return Unit
        }
        @JvmStatic fun resumeTimer(viewModel: BaseTestViewModel): Any {
            viewModel.timer.onResume()
            viewModel.setIsInProgress(true)
            return Unit
        }
        /**
         * Uses the same filter as postResult: only entries with status code 1 are collected.
         */
        @JvmStatic fun onResultCollected(successes: MutableList<DiagnoseResult>, result: DiagnoseResult): Any {
            if (result.status.statusCode == 1) successes.add(result)
            return Unit
        }
        @JvmStatic @JvmName("p") fun ignoreChange(result: Boolean?): Any = Unit
    }

    /**
     * Maps a result status to its analytics value; each reason enum is matched exhaustively. For
     * example FAIL(PERMISSION_DENIED) gives 4002, while FAIL(NO_FAIL) reports as a success (1).
     */
    private fun getAnalyticsResultValue(result: DiagnoseResult): Int {
        return when (result.status) {
            is TestResultStatus.FAIL -> {
                when ((result.status as TestResultStatus.FAIL).reason) {
                    ResultFailReason.WRONG_INPUT -> ANALYTICS_FAIL
                    ResultFailReason.NO_FAIL -> ANALYTICS_SUCCESS
                    ResultFailReason.INITIALIZATION_ERROR -> ANALYTICS_INITIALIZATION_ERROR
                    ResultFailReason.NOT_SUPPORTED -> ANALYTICS_FEATURE_NOT_SUPPORTED
                    ResultFailReason.NONE -> ANALYTICS_FAIL
                    ResultFailReason.PERMISSION_DENIED -> ANALYTICS_NO_PERMISSION
                    ResultFailReason.TIMEOUT -> ANALYTICS_TIME_OUT
                    ResultFailReason.NOT_DETECTED -> ANALYTICS_FAIL
                }
            }
            is TestResultStatus.PENDING -> {
                when ((result.status as TestResultStatus.PENDING).reason) {
                    ResultPendingReason.WAITING_RESULT -> ANALYTICS_PENDING
                }
            }
            TestResultStatus.RETRY -> ANALYTICS_RETRY
            TestResultStatus.SKIP -> ANALYTICS_SKIP
            TestResultStatus.SUCCESS -> ANALYTICS_SUCCESS
        }
    }

    private var resultForQcSplit: ArrayList<DiagnoseResult>? = null

    var resultCallback: CompressedDiagnoCallback? = null
    /**
     * Seeded once from the saved RESULT_STATE value and then independent of it, so every later
     * write also needs an explicit saveState.set, as postResult and reset do.
     */
    private val _mResult = MutableStateFlow(
        saveState.getStateFlow(RESULT_STATE, arrayListOf<DiagnoseResult>()).value
    )

    fun mResult(): MutableStateFlow<ArrayList<DiagnoseResult>> = _mResult

    private val _mSplitResult = MutableStateFlow(
        saveState.getStateFlow(SPLIT_RESULT_STATE, SplitResult()).value
    )

    fun mSplitResult(): MutableStateFlow<SplitResult> = _mSplitResult

    /**
     * Backed by SavedStateHandle, so the code survives process recreation;
     * updateResultCodeFromDiagnoResult also stores it explicitly.
     */
    private val _resultCode = saveState.getLiveData<Int>(RESULT_CODE)
    val resultCode: LiveData<Int> = _resultCode
    private val _remainingTime = MutableLiveData<Int>()
    val remainingTime: LiveData<Int> = _remainingTime
    /**
     * Progress in tenths of a percent: 1000 means full and 0 means empty, the scale that
     * getPercentage produces.
     */
    private val _percentage = MutableLiveData(100 * 10)
    val percentage: LiveData<Int> = _percentage
    private var _dataModel = MutableLiveData<TestModel>()
    val dataModel: LiveData<TestModel> = _dataModel
    private var _isInProgress = MutableLiveData(false)
    var isInProgress: LiveData<Boolean> = _isInProgress

    var sessionId: String? = null
    private var testStartTime: Long? = null
    private var testEndTime: Long? = null
    private var performedBy: String? = null
    /**
     * Built lazily on first use, with this view model registered as its tick and finish callback.
     */
    private val timer by lazy { CshTimer(this) }
    var mContentResolver: ContentResolver? = null
    var mWindow: Window? = null
    private var statusJob: Job? = null

    /**
     * Reads 0 when no data model is set.
     */
    val retryCount: Int
        get() = dataModel.value?.retryCount ?: 0

    /**
     * Returns the resultCode of the first entry whose key equals resultKey. It returns null for an
     * empty list or when no key matches, and entries for other keys never count.
     */
    private fun getMResultCode(): Int? {
        if (_mResult.value.isNotEmpty()) {

            _mResult.value.forEach {
                if (it.key == resultKey) {
                    return it.status.resultCode
                }
            }
        }
        return null
    }

    /**
     * The "help" test type always reads as pending, and a null list reads as fail. An empty list
     * reads as pass because the loop never runs. For example, [SUCCESS, SKIP] gives "fail".
     */
    private fun getOverAllStatusNew(result: ArrayList<DiagnoseResult>?): String {
        if (dataModel.value?.type == "help") {
            return "pending"
        }
        result?.let {
            for (r in result) {
                if (r.status.statusCode != TestResultStatus.SUCCESS.statusCode) {
                    return "fail"
                }
            }
            return "pass"
        } ?: return "fail"
    }


    private fun getOverAllStatus(resultCode: String?): String {
        var ovellstatus = "fail"
        if (!resultCode.isNullOrEmpty()) {
            if (resultCode.toInt() == TestResultStatus.SUCCESS.statusCode) {
                ovellstatus = "pass"
            } else if (ResultFailReason.getFailReason(resultCode.toInt())
                == ResultFailReason.NO_FAIL
            ) {
                ovellstatus = "pass"
            }
        }
        // Falls back to the result code held by the view model
        if (ovellstatus != "pass") {
            if (this.resultCode.value == TestResultStatus.SUCCESS.statusCode) {
                ovellstatus = "pass"
            } else if (ResultFailReason.getFailReason(this.resultCode.value)
                == ResultFailReason.NO_FAIL
            ) {
                ovellstatus = "pass"
            }
        }
        return ovellstatus
    }

    abstract val resultKey: String

    open val extRefId: String?
        get() = null

    // Replaces results having the same key with the new ones
    private fun getResult(
        currentResultList: List<DiagnoseResult>,
        newResultList: List<DiagnoseResult>
    ): ArrayList<DiagnoseResult> = ArrayList(currentResultList.toMutableList().apply {
        // Entries whose key is present in the new list are dropped, and the new entries are
        // appended. For example, [A, B] merged with [B'] gives [A, B']. Duplicate keys inside the
        // new list are all kept.
        removeAll { itemToRemove -> newResultList.any { it.key == itemToRemove.key } }
        addAll(newResultList)
    })

    /**
     * A -1 duration is handed to the timer unchanged; any other value is divided by 100 first, so
     * 30000 becomes 300. With no data model, or no maxTimeInMilles, the timer is not initialised.
     */
    private fun initTimer() {
        val seconds = dataModel.value?.maxTimeInMilles ?: 0L
        if (seconds == (-1).toLong()) {
            timer.initTimer(seconds)
        } else {
            dataModel.value?.maxTimeInMilles?.div(100)
                ?.let { timer.initTimer(it) }
        }
    }

    /**
     * Cancels any earlier collector so repeated starts do not stack. A StateFlow emits its current
     * value on collection, so the update runs once straight away; after reset the list is empty,
     * so the code goes null and no callback fires. An assignment equal to the current list does
     * not emit.
     */
    private fun observeResultCode() {
        onTestStart(resultKey)
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            _mResult.collect {
                updateResultCodeFromDiagnoResult()
            }
        }
    }

    /**
     * Records the agent and end time, then sends a single analytics event. Nothing is sent when
     * the result list is empty.
     */
    fun onTestEnd() {

        performedBy = preference.getString("pref_agent")

        saveState.set(PERFORMED_BY, performedBy)
        setTestEndTime(System.currentTimeMillis())

        if (_mResult.value.size == 1) {
            val result = _mResult.value.first()

            // For fingerprint, extraData "3|good" gives count 3 and volume "good". A non-numeric
            // first part gives a null count, and a missing second part gives a null volume.
            val extraData = result.extraData?.split("|")

            val tet = if (result.testKey.equals("fingerprint", true)) {
                extraData?.get(0)?.toIntOrNull()
            } else null

            val tqua = if (result.testKey.equals("fingerprint", true) &&
                extraData != null && extraData.isNotEmpty() && extraData.size > 1
            ) {
                extraData[1]
            } else null

            CDPAnalytics.INSTANCE.addEvent(
                Event(
                    "test_end_${result.testKey}",
                    testEndTime,
                    EventData(
                        result.testKey, resultKey = result.key,
                        result = getAnalyticsResultValue(result),
                        phone = if (result.testKey.equals(
                                "cp_scr",
                                true
                            )
                        ) {
                            // For cp_scr and mic the whole extraData string is sent, as phone and
                            // micMaxDB respectively.
                            result.extraData
                        } else null,
                        micMaxDB = if (result.testKey.equals("mic", true)) result.extraData else null,
                        count = tet,
                        volume = tqua
                    )
                ),
                getApplication()
            )
        } else if (_mResult.value.size > 1) {

            val evdata = arrayListOf<EventData>()

            var splitResult: DiagnoseResult

            try {
                // first throws when no entry has resultKey; the catch then uses the first entry,
                // which exists because the list has more than one element.
                splitResult = _mResult.value.first { it.key == resultKey }

            } catch (e: Exception) {
                splitResult = _mResult.value.first()
            }

            // Every entry keyed resultKey is left out of listResult; only the headline event
            // carries it.
            _mResult.value.listIterator().forEach {
                if (it.key != resultKey) {
                    evdata.add(
                        EventData(
                            resultKey = it.key,
                            result = getAnalyticsResultValue(it),
                            type = it.testKey
                        )
                    )
                }
            }

            CDPAnalytics.INSTANCE.addEvent(
                Event(
                    "test_end_${splitResult.testKey}",
                    testEndTime,
                    EventData(
                        splitResult.testKey,
                        resultKey = splitResult.key,
                        result = getAnalyticsResultValue(splitResult),
                        listResult = evdata,
                    )
                ),
                getApplication()
            )
        }
    }


    /**
     * Notifies the callback before stamping times. The analytics event is named after id rather
     * than testKey. Exceptions from the timestamp and analytics step are swallowed, so start
     * continues.
     */
    private fun onTestStart(testKey: String) {


        resultCallback?.onTestStart(
            testKey,
            sessionId,
            this@BaseTestViewModel.id
        )


        try {
            testStartTime = System.currentTimeMillis()
            setTestStartTime(System.currentTimeMillis())


            CDPAnalytics.INSTANCE.addEvent(

                Event(
                    "test_start_$id",
                    testStartTime,
                    EventData(id, testKey),
                ),
                getApplication(),
            )

        } catch (e: java.lang.Exception) {

        }
    }


    open fun postResult(result: DiagnoseResult) {
        // Single-result form that wraps the result in a list for the merging overload.
        postResult(listOf(result))
    }

    open fun postResult(result: List<DiagnoseResult>) {
        val tempRes = arrayListOf<DiagnoseResult>()
        result.forEach {
            if (it.status.statusCode == 1) {
                tempRes.add(it)

            }
        }

        // List equality is element by element, so this is true only when the filter removed
        // nothing. An empty list therefore counts as all success.
        val isAllSuccess = tempRes == result

        if (id.startsWith("box_")) {
            preference.saveLastTestResult(isAllSuccess)
            preference.saveLastTest(id)
        }

        // Assigning the flow wakes the collector from observeResultCode, which runs
        // updateResultCodeFromDiagnoResult. The summary is read after the merge so that it
        // includes the new entries.
        _mResult.value = getResult(_mResult.value, result)
        val splitResult = splitResult
        _mSplitResult.value = splitResult
        // Both keys get the merged list; splitResult reads RESULT_SPLIT_QC_STATE when the live
        // list is empty.
        saveState.set(RESULT_STATE, _mResult.value)
        saveState.set(RESULT_SPLIT_QC_STATE, _mResult.value)

        resultForQcSplit = _mResult.value
    }


    override fun onTimerTick(millisUntilFinished: Long) {
        val time = millisUntilFinished.toInt()
        _remainingTime.value = time
        // Uses the same /100 scaling as initTimer so tick and total share units. Throws if no data
        // model is set; a missing maxTimeInMilles gives -1 / 100 = 0, which getPercentage turns
        // into 1000 (full).
        val totalTime = ((dataModel.value as TestModel).maxTimeInMilles ?: -1L) / 100
        // For example, maxTimeInMilles 30000 gives total 300; a tick of 150 then gives 150 × 1000
        // / 300 = 500, half full.
        _percentage.value = getPercentage(totalTime.toInt(), time)
    }

    private fun getPercentage(total: Int, current: Int): Int {
        // Integer division truncates, so 1 of 3 gives 333. The zero guard keeps an unknown total
        // from dividing by zero.
        return if (total == 0) 1000 else ((current * 1000) / total)
    }

    override fun onTimerFinished() {
        _percentage.value = 0
        _remainingTime.value = 0
        // The timeout result goes through the normal merge, so the collector reports it like any
        // other result.
        postResult(DiagnoseResult(id, resultKey, TestResultStatus.FAIL(ResultFailReason.TIMEOUT)))
        // Passing withDelay true makes onStop stop the timer at once as well as in its event step.
        onStop(DiagnoState.Failed, true) {}
    }

    override fun onTimerStart() {}

    /**
     * Reads the duration again from the current data model, so a changed maxTimeInMilles takes
     * effect here.
     */
    fun reStartTimer() {
        stopTimer()
        initTimer()
        timer.onResume()
    }

    @Keep
    open fun reset() {
        // The flow emits only if the list was non-empty before. Start and end times and
        // RESULT_SPLIT_QC_STATE are left in place.
        _mResult.value = arrayListOf()
        _resultCode.value = null
        saveState.set(RESULT_STATE, _mResult.value)
        saveState.set(RESULT_CODE, _resultCode.value)
    }

    /**
     * Public, so any direct call repeats the onTestComplete callback and the test_end analytics
     * event for the current list.
     */
    fun updateResultCodeFromDiagnoResult() {

        _resultCode.value = getMResultCode()

        saveState.set(RESULT_CODE, _resultCode.value)

        if (_mResult.value.isNotEmpty()) {
            resultCallback?.onTestComplete(
                resultKey, _mResult.value, sessionId
            )

            onTestEnd()

        }
    }

    fun setContentResolver(cr: ContentResolver?) {
        mContentResolver = cr
    }

    val splitResult: SplitResult
        get() {
            // Live fields come first and saved state second. After process recreation the agent,
            // times and results come from SavedStateHandle, and the agent preference is the last
            // fallback.
            val performedBy = this.performedBy ?: saveState.get<String>(PERFORMED_BY)
            val auditor = if (performedBy.isNullOrEmpty()) preference.getString("pref_agent") else performedBy
            val results: ArrayList<DiagnoseResult>? =
                if (_mResult.value.isEmpty()) saveState.get<ArrayList<DiagnoseResult>>(RESULT_SPLIT_QC_STATE)
                else _mResult.value
            // A missing start time falls back to the end time, and a missing end time to the start
            // time. The result map is keyed by result key; for duplicate keys, associate keeps the
            // last entry.
            return SplitResult(
                results?.firstOrNull()?.testKey,
                auditor,
                extRefId,
                getOverAllStatusNew(results),
                this.testStartTime ?: saveState.get<Long>(TEST_START_TIME) ?: this.testEndTime,
                this.testEndTime ?: saveState.get<Long>(TEST_END_TIME) ?: this.testStartTime
                ?: saveState.get<Long>(TEST_START_TIME),
                results?.associate {
                    it.key to ResultUtil.INSTANCE.getCshResultValue(it).toInt()
                }
            )
        }

    /**
     * Resuming the timer and marking progress happen only inside the step handed to super through
     * onEvent.
     */
    override fun onResume(state: DiagnoState, onChange: (Boolean) -> Unit) {
        CshLogger.d("BaseTestViewModel", "onResume $id")
        super.onResume(state, onEvent(onChange) {
            timer.onResume()
            setIsInProgress(true)
        })
    }

    override fun onPause(state: DiagnoState, onChange: (Boolean) -> Unit) {
        CshLogger.d("BaseTestViewModel", "onPause $id")
        // The timer is paused before super.onPause, whatever the pause step does.
        timer.onPause()
        super.onPause(state, onEvent(onChange) {})
    }

    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        CshLogger.d("BaseTestViewModel", "onStart $id")
        // In-progress is set and results are cleared before super.onStart; the timer and collector
        // start only in the event step.
        setIsInProgress(true)
        reset()
        super.onStart(state, onEvent(onChange) {
            initTimer()
            observeResultCode()
        })
    }

    override fun onStop(state: DiagnoState, withDelay: Boolean?, onChange: (Boolean) -> Unit) {
        setTestEndTime(System.currentTimeMillis())
        CshLogger.d("BaseTestViewModel", "onStop withDelay $id, $withDelay")
        // Sends DESTROY on the parent's release signal on every stop, before any state check.
        releaseResourcesLive.value = ResourceState.DESTROY
        if (withDelay == true) {
            stopTimer()
        }
        super.onStop(state, withDelay, onEvent(onChange) {
            stopTimer()
            setIsInProgress(false)
            if (state != DiagnoState.Skipped) {
                reduceRetryCount()
            }
        })
    }

    /**
     * postValue lets this run off the main thread, but the zeros arrive asynchronously, unlike the
     * direct setValue calls in onTimerFinished.
     */
    private fun stopTimer() {
        _percentage.postValue(0)
        _remainingTime.postValue(0)
        timer.onStop()
    }

    private fun setIsInProgress(status: Boolean) {
        // Every progress change, including the false set during a stop, also moves the saved start
        // time to now.
        setTestStartTime(System.currentTimeMillis())
        _isInProgress.postValue(status)
    }

    private fun reduceRetryCount() {
        if (retryCount > 0) {
            // Changes the TestModel in place, so dataModel observers are not notified.
            dataModel.value?.retryCount = retryCount - 1
        }
    }

    fun setWindow(win: Window?) {
        mWindow = win
    }

    /**
     * Writes both memory and SavedStateHandle so that splitResult can recover the time after
     * recreation.
     */
    fun setTestStartTime(timeInMillies: Long) {
        testStartTime = timeInMillies
        saveState.set(TEST_START_TIME, timeInMillies)
    }

    fun setTestEndTime(timeInMillies: Long) {
        testEndTime = timeInMillies
        saveState.set(TEST_END_TIME, timeInMillies)
    }

    fun setDataModel(model: TestModel) {
        // Uses setValue, so it must be called on the main thread. initTimer, retryCount and
        // onTimerTick all read this model.
        _dataModel.value = model
    }


}
