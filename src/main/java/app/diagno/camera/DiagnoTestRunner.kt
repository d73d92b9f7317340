/*
 * Runs a list of diagnostic tests one at a time inside a coroutine, suspending on each test until
 * its completion callback fires and then passing the outcome to the reporter. Most branches wrap a
 * callback-driven test in suspendCancellableCoroutine with a one-shot guard, mark the test RUNNING
 * in the host's view model, start it through the host, fragment or a controller, and report a pass
 * flag with details after resuming. Tests run strictly in list order. The host's view model must
 * be a DiagnoTestListViewModel, and for fingerprint and multitouch the host must be a
 * TestListFragment, or the casts throw ClassCastException.
 */
package app.diagno.camera

import android.app.Application
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.diagno.fragments2.TestListFragment
import diagno.lambdas.DiagnoTestListDispatch
import diagnostics2.DiagnoTestInfo
import diagnostics2.TestStatus
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel
import `in`.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment
import `in`.dortavel.diagno.sensors.tests.biometric.FingerPrintController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import results.resultDetails
import testing.TestCallbacks
import vibration.VibrationController

class DiagnoTestRunner(
    private val tests: ArrayList<DiagnoTestInfo>,
    private val testHost: TestCallbacks,
    private val reporter: DiagnoTestListDispatch
) {
    /**
     * Returns only after every listed test has finished. A test whose callback never fires keeps
     * run suspended at that test, and cancelling the calling coroutine cancels the pending
     * suspension with a CancellationException.
     */
    public suspend fun run(scope: CoroutineScope) {
        for (test in tests) {
            // The matched ids are speaker, fingerprint, vibration, multitouch, audio_jack and
            // ear_speaker; any other id falls into the empty else and is skipped without a report.
            when (test.testId) {
                "speaker" -> {
                    // Suspends until the host's callback delivers a DiagnoseResult for the speaker
                    // run.
                    val result = suspendCancellableCoroutine<DiagnoseResult> { cont ->
                        // Guards against the test reporting more than once
                        var resumed = false
                        val onResult = { r: DiagnoseResult ->
                            if (!resumed) {
                                resumed = true
                                // Resuming the same continuation a second time throws
                                // IllegalStateException, so later results from the same test are
                                // dropped.
                                cont.resume(r)
                            }
                        }
                        CshLogger.d("AAA", "Starting speaker test")
                        (testHost.viewModel as DiagnoTestListViewModel).updateTestStatus("speaker", TestStatus.RUNNING, null)
                        // Same call as the ear_speaker branch, but with the boolean argument set
                        // to false.
                        testHost.runTest(test, false) { r -> onResult(r) }
                    }
                    // The pass flag is true only when the status is a TestResultStatus.SUCCESS
                    // instance; the details come from resultDetails applied to the whole result.
                    reporter.reportResult("speaker", result.status is TestResultStatus.SUCCESS, resultDetails(result))
                }
                "fingerprint" -> {
                    val result = suspendCancellableCoroutine<DiagnoseResult> { cont ->
                        var resumed = false
                        val onResult = { r: DiagnoseResult ->
                            if (!resumed) {
                                resumed = true
                                cont.resume(r)
                            }
                        }
                        (testHost.viewModel as DiagnoTestListViewModel).updateTestStatus("fingerprint", TestStatus.RUNNING, null)
                        val fragment = testHost.host as TestListFragment
                        val activity = fragment.getActivity()
                        // If the activity is null, finishing, destroyed or not yet resumed, no
                        // controller is created and nothing ever calls onResult, so run stays
                        // suspended here until cancelled.
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                fragment.isStateRestored = false
                                fragment.fingerPrintController = FingerPrintController(
                                    activity.getApplication(),
                                    activity,
                                    "fingerprint",
                                    "fp"
                                ) { r ->
                                    onResult(r)
                                }
                                // Authentication is deferred through the view's message queue; if
                                // fragment.view is null, post is never called and authentication
                                // does not start.
                                fragment.view?.post { fragment.fingerPrintController?.startAuthentication() }
                            }
                        }
                    }
                    reporter.reportResult("fingerprint", result.status is TestResultStatus.SUCCESS, resultDetails(result))
                }
                "vibration" -> {
                    val result = suspendCancellableCoroutine<DiagnoseResult> { cont ->
                        var resumed = false
                        val onResult = { r: DiagnoseResult ->
                            if (!resumed) {
                                resumed = true
                                cont.resume(r)
                            }
                        }
                        (testHost.viewModel as DiagnoTestListViewModel).updateTestStatus("vibration", TestStatus.RUNNING, null)
                        (testHost.vibrationController as VibrationController?)?.vibrationJob?.cancel()
                        // A fresh controller replaces the previous one on the host after that
                        // one's vibration job has been cancelled.
                        val controller = VibrationController(testHost.application as Application)
                        testHost.vibrationController = controller
                        val onStarted = { started: Boolean, error: Exception? ->
                            testHost.onVibrationStarted(test, started, error, onResult)
                        }
                        // The new controller's running flag, job and availability are reset before
                        // the vibrator is checked.
                        val isRunning = controller.isRunning
                        isRunning.set(false)
                        controller.vibrationJob?.cancel()
                        controller.vibrationJob = null
                        controller.isAvailable = false
                        try {
                            // hasVibrator may throw; any exception is logged and treated the same
                            // as having no vibrator.
                            controller.isAvailable = controller.vibrator.hasVibrator()
                            if (!controller.isAvailable) {
                                Log.w("VibrationController", "Device does not have vibrator")
                            }
                        } catch (e: Exception) {
                            Log.e("VibrationController", "Failed to initialize vibrator", e)
                            controller.isAvailable = false
                        }
                        // Unavailable leads to onStarted(false, error). Already running only logs
                        // and never calls onStarted. Otherwise the vibration starts and
                        // onStarted(true, null) is called.
                        if (!controller.isAvailable) {
                            onStarted(false, Exception("Vibrator not available"))
                        } else if (isRunning.get()) {
                            Log.w("VibrationController", "Vibration is already running")
                        } else {
                            isRunning.set(true)
                            // The job runs in a new Main-dispatcher scope, not in run's coroutine,
                            // so cancelling run does not stop the vibration.
                            controller.vibrationJob = CoroutineScope(Dispatchers.Main).launch { controller.runVibration() }
                            // onStarted hands onResult to testHost.onVibrationStarted, so this
                            // test resumes only if the host later invokes that callback.
                            onStarted(true, null)
                        }
                    }
                    reporter.reportResult("vibration", result.status is TestResultStatus.SUCCESS, resultDetails(result))
                }
                "multitouch" -> {
                    // Resumes with the pass flag and the list of sub-test results delivered by the
                    // multitouch fragment.
                    val (passed, details) = suspendCancellableCoroutine<Pair<Boolean, List<DiagnoseResult>>> { cont ->
                        var resumed = false
                        val onResult = { r: Pair<Boolean, List<DiagnoseResult>> ->
                            if (!resumed) {
                                resumed = true
                                cont.resume(r)
                            }
                        }
                        CshLogger.d("AAA", "Starting multi touch test")
                        (testHost.viewModel as DiagnoTestListViewModel).updateTestStatus("multitouch", TestStatus.RUNNING, null)
                        val fragment = testHost.host as TestListFragment
                        // The previous multitouch fragment's calibration callback is cleared and
                        // its dialog is dismissed if showing, before that fragment is replaced.
                        fragment.multitouchFragment?.setCalibrationCallback(null)
                        val alertDialog = fragment.multitouchFragment?.alertDialog
                        if (alertDialog != null && alertDialog.isShowing()) {
                            fragment.multitouchFragment?.alertDialog?.dismiss()
                        }
                        val fragment2 = fragment.multitouchFragment
                        if (fragment2 != null && fragment2.isVisible()) {
                            // Dismissing a DialogFragment after its manager has saved state throws
                            // IllegalStateException, so dismissal happens only while the host
                            // fragment is attached and its manager has not saved state.
                            if (fragment.isAdded() && (!fragment.isDetached()) && (!fragment.isRemoving()) && (!fragment.getParentFragmentManager().isStateSaved())) {
                                fragment.multitouchFragment?.dismiss()
                            }
                        }
                        // The new fragment's result callback is the only path that resumes this
                        // suspension.
                        fragment.multitouchFragment = CshQuickMultitouchFragment.newInstance(
                            { passedTest, touchDetails -> onResult(Pair(passedTest, touchDetails)) },
                            null,
                            null,
                            null,
                            null,
                            20000L
                        )
                        fragment.multitouchFragment!!.setCancelable(true)

                        val activity = fragment.getActivity()
                        val transaction = activity?.getSupportFragmentManager()?.beginTransaction()
                        // The fragment is added under the host fragment's tag.
                        // commitAllowingStateLoss lets the commit run even after state is saved.
                        // If the activity is null, the transaction is null, nothing is shown, and
                        // run stays suspended.
                        transaction?.add(fragment.multitouchFragment!!, fragment.getTag())
                        transaction?.commitAllowingStateLoss()
                    }
                    // This test reports a pass flag and its sub-test results directly, not a
                    // DiagnoseResult.
                    reporter.reportResult("multitouch", passed, details)
                }
                "audio_jack" -> {
                    // Audio jack runs in the view model's scope rather than through a
                    // continuation, and runAudioJackTest receives the reporter so that it reports
                    // its own result.
                    val job = (testHost.viewModel as DiagnoTestListViewModel).viewModelScope.launch {
                        testHost.runAudioJackTest(reporter)
                    }
                    // The job is kept on the host; join suspends run until the job completes, and
                    // cancelling run cancels only the join, not the job.
                    testHost.job = job
                    job.join()
                }
                "ear_speaker" -> {
                    val result = suspendCancellableCoroutine<DiagnoseResult> { cont ->
                        var resumed = false
                        val onResult = { r: DiagnoseResult ->
                            if (!resumed) {
                                resumed = true
                                cont.resume(r)
                            }
                        }
                        CshLogger.d("AAA", "Starting ear speaker test")
                        (testHost.viewModel as DiagnoTestListViewModel).updateTestStatus("ear_speaker", TestStatus.RUNNING, null)
                        // Same flow as the speaker branch, but with the boolean argument set to
                        // true.
                        testHost.runTest(test, true) { r -> onResult(r) }
                    }
                    reporter.reportResult("ear_speaker", result.status is TestResultStatus.SUCCESS, resultDetails(result))
                }
                else -> {}
            }
        }
    }
}
