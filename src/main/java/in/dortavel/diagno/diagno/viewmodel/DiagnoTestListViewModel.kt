package `in`.dortavel.diagno.diagno.viewmodel

import android.app.Application
import android.view.Window
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.diagno.camera.DiagnoTestRunner
import app.diagno.camera.DiagnoTestSession
import app.diagno.camera.awaitTestTimeout
import app.diagno.fragments2.TestListFragment
import diagno.lambdas.DiagnoTestListDispatch
import diagnostics2.DiagnoTestInfo
import diagnostics2.TestStatus
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import testing.TestCallbacks

/**
 * Runs the test list of TestListFragment: the tests DiagnoTestSession knows (wifi, bluetooth, mic...)
 * run side by side, each with a timeout, and the others one after another through DiagnoTestRunner.
 * Every result lands in testList; once no test is pending or running, the stopped callback fires.
 */
class DiagnoTestListViewModel(application: Application) : AndroidViewModel(application) {

    private val _testList = MutableStateFlow<List<DiagnoTestInfo>>(emptyList())
    val testList: StateFlow<List<DiagnoTestInfo>> = _testList

    private var window: Window? = null
    private var onTestsStopped: (() -> Unit)? = null
    private var session: DiagnoTestSession? = null
    private val testHost = TestCallbacks()
    private var serialJob: Job? = null
    private val timeoutJobs = HashMap<String, Job>()

    /** Set once every test has reported and the user may complete the run. */
    var isReadyToProceed = false
        private set

    fun setWindow(window: Window) {
        this.window = window
    }

    fun setOnTestsStoppedCallback(callback: () -> Unit) {
        onTestsStopped = callback
    }

    fun readyToProceed() {
        isReadyToProceed = true
    }

    fun setTestList(tests: List<DiagnoTestInfo>, host: TestListFragment) {
        _testList.value = tests
        resumeTests(host)
    }

    /** Runs the given tests again: all but the passed ones go back to PENDING, their results cleared. */
    fun setTestListRetest(tests: List<DiagnoTestInfo>, host: TestListFragment) {
        setTestList(tests.map {
            if (it.testStatus == TestStatus.PASSED) it
            else DiagnoTestInfo.copy(it, null, null, System.currentTimeMillis(), null, TestStatus.PENDING, 0x100)
        }, host)
    }

    fun resumeTests(host: TestListFragment) {
        testHost.host = host
        testHost.viewModel = this
        testHost.application = getApplication()
        isReadyToProceed = false
        nextTest()
    }

    /** Starts every pending test: the session's tests at once, the rest in order on one coroutine. */
    fun nextTest() {
        val pending = _testList.value.filter { it.testStatus == TestStatus.PENDING }
        if (pending.isEmpty()) {
            checkAllDone()
            return
        }
        val window = window ?: return
        val session = session ?: DiagnoTestSession(getApplication(), window, this).also { session = it }
        @Suppress("UNCHECKED_CAST")
        val sessionTests = session.tests as Map<String, Function1<Function1<List<DiagnoseResult>, Unit>, Unit>>
        val serial = ArrayList<DiagnoTestInfo>()
        for (test in pending) {
            val run = sessionTests[test.testId]
            if (run == null) {
                serial.add(test)
                continue
            }
            updateTestStatus(test.testId, TestStatus.RUNNING, null)
            timeoutJobs[test.testId]?.cancel()
            timeoutJobs[test.testId] = viewModelScope.launch {
                awaitTestTimeout(TEST_TIMEOUT_MS, this@DiagnoTestListViewModel, test.testId, test)
            }
            run.invoke { results ->
                parallelTestResultCallback(this, test.testId, results.all { it.status is TestResultStatus.SUCCESS }, results)
            }
        }
        if (serial.isNotEmpty() && serialJob?.isActive != true) {
            serialJob = viewModelScope.launch {
                DiagnoTestRunner(serial, testHost, DiagnoTestListDispatch(this@DiagnoTestListViewModel, 0)).run(this)
            }
        }
    }

    fun updateTestStatus(testId: String, status: TestStatus, overAllResult: String?) {
        _testList.value = _testList.value.map {
            if (it.testId != testId) it
            else DiagnoTestInfo.copy(it, null, overAllResult ?: it.overAllResult, it.executedAt, it.executedBy, status, 0x20)
        }
    }

    /** A test still running when its time is up fails. */
    fun handleTestTimeout(testId: String, resultMasking: String?) {
        val test = _testList.value.firstOrNull { it.testId == testId } ?: return
        if (test.testStatus != TestStatus.RUNNING) return
        recordResult(testId, false, resultMasking)
    }

    /** Cancels the running tests and their timeouts; what was running is pending again. */
    fun stopAllRunningTests() {
        serialJob?.cancel()
        serialJob = null
        testHost.job?.let { (it as Job).cancel() }
        timeoutJobs.values.forEach { it.cancel() }
        timeoutJobs.clear()
        session?.let {
            it.chargeController?.stop(it.app)
            it.proximityController?.unregisterListener()
            it.powerButtonController?.stopWatch()
            it.powerButtonController = null
            it.micController?.onStop()
            it.volumeButtonController?.let { keys ->
                keys.removeWindowCallbackWrapper(it.window)
                keys.onStop()
            }
        }
        _testList.value = _testList.value.map {
            if (it.testStatus != TestStatus.RUNNING) it
            else DiagnoTestInfo.copy(it, null, null, it.executedAt, it.executedBy, TestStatus.PENDING, 0x1E0)
        }
    }

    private fun recordResult(testId: String, passed: Boolean, resultMasking: String?) {
        timeoutJobs.remove(testId)?.cancel()
        val result = if (passed) "pass" else "fail"
        val resultKey = linkedMapOf<Any?, Any?>((resultMasking ?: testId) to result)
        _testList.value = _testList.value.map {
            if (it.testId != testId) it
            else DiagnoTestInfo.copy(it, LinkedHashMap(resultKey), result, System.currentTimeMillis(), it.executedBy,
                if (passed) TestStatus.PASSED else TestStatus.FAILED, 0x100)
        }
        checkAllDone()
    }

    private fun checkAllDone() {
        val tests = _testList.value
        if (tests.isNotEmpty() && tests.none { it.testStatus == TestStatus.PENDING || it.testStatus == TestStatus.RUNNING }) {
            onTestsStopped?.invoke()
        }
    }

    override fun onCleared() {
        stopAllRunningTests()
        super.onCleared()
    }

    companion object {
        private const val TEST_TIMEOUT_MS = 60_000L

        /** A result of a test run in order by DiagnoTestRunner. */
        @JvmStatic
        fun serialTestResultCallback(model: DiagnoTestListViewModel, testId: String, passed: Boolean, details: List<*>?): Any {
            model.recordResult(testId, passed, model.testList.value.firstOrNull { it.testId == testId }?.resultMasking)
            return Unit
        }

        /** A result of a test of the session, run side by side with the others. */
        @JvmStatic
        fun parallelTestResultCallback(model: DiagnoTestListViewModel, testId: String, passed: Boolean, details: List<*>?): Any {
            val test = model.testList.value.firstOrNull { it.testId == testId }
            // A test that already timed out or was stopped keeps its status.
            if (test?.testStatus == TestStatus.RUNNING) model.recordResult(testId, passed, test.resultMasking)
            return Unit
        }
    }
}
