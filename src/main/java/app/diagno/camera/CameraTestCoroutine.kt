/*
 * Runs camera diagnostics in list order and reports each outcome to the runner. Each known test id
 * suspends the caller until a single DiagnoseResult arrives, then reports pass or fail with the
 * result data. Ids not listed in the when are skipped. The front and back tests mark the test
 * running and hand a resuming callback to the fragment's startCamera. The flash test stops any
 * previous camera session on ctx, stores a new one, picks a back-facing camera with a flash,
 * launches a blink loop and reports through a result handler.
 */
package app.diagno.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Log
import app.camera.CameraSession
import app.binding2.DiagnoResultHandler
import app.diagno.fragments2.TestListFragment
import app.flow.TestSessionState
import diagno.lambdas.DiagnoTestListDispatch
import diagnostics2.DiagnoTestInfo
import diagnostics2.TestStatus
import `in`.dortavel.diagno.cam.tests.CameraType
import `in`.dortavel.diagno.cam.tests.torch.Camera2Type
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.diagno.viewmodel.DiagnoTestListViewModel
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import results.toResultData

/**
 * Because each branch suspends until its result arrives and is reported, a test starts only after
 * the one before it has been reported.
 */
suspend fun ArrayList<DiagnoTestInfo>.executeCameraTests(
    ctx: TestSessionState,
    runner: DiagnoTestListDispatch,
) {
    forEach { test ->
        when (test.testId) {
            "front_camera" -> {
                // The wait can be cancelled: if the calling coroutine is cancelled, no result is
                // reported for this test.
                val result: DiagnoseResult = suspendCancellableCoroutine { cont ->
                    // the test resumes only with the first reported result
                    var resumed = false
                    // The flag matters because resuming a continuation that has already resumed
                    // throws IllegalStateException, and the camera callback may fire more than
                    // once.
                    val event: (DiagnoseResult) -> Unit = { cameraResult ->
                        if (!resumed) {
                            resumed = true
                            cont.resume(cameraResult)
                        }
                    }

                    (ctx.viewModel as DiagnoTestListViewModel).updateTestStatus("front_camera", TestStatus.RUNNING, null)
                    (ctx.fragment as TestListFragment).startCamera(
                        "front_camera",
                        "cf",
                        CameraType.FRONT,
                        { event(it as DiagnoseResult) }
                    )
                }
                // The passed flag is true only when the status is a TestResultStatus.SUCCESS. Any
                // other status still sends its result data, but as a failure.
                runner.reportResult(
                    "front_camera",
                    result.status is TestResultStatus.SUCCESS,
                    result.toResultData()
                )
            }

            /*
                back camera
             */
            "back_camera" -> {
                val result: DiagnoseResult = suspendCancellableCoroutine { cont ->
                    // the test resumes only with the first reported result
                    var resumed = false
                    // The guard works the same way as in the front camera test: only the first
                    // result resumes the wait.
                    val event: (DiagnoseResult) -> Unit = { cameraResult ->
                        if (!resumed) {
                            resumed = true
                            cont.resume(cameraResult)
                        }
                    }

                    (ctx.viewModel as DiagnoTestListViewModel).updateTestStatus("back_camera", TestStatus.RUNNING, null)

                    (ctx.fragment as TestListFragment).startCamera(
                        "back_camera",
                        "cb",
                        CameraType.REAR,
                        { event(it as DiagnoseResult) }
                    )
                }

                runner.reportResult(
                    "back_camera",
                    result.status is TestResultStatus.SUCCESS,
                    result.toResultData()
                )
            }

            /*
                flashlight
             */
            "camera_flash" -> {
                val result: DiagnoseResult = suspendCancellableCoroutine { cont ->
                    // the test resumes only with the first reported result
                    var resumed = false
                    val event: (DiagnoseResult) -> Unit = { flashResult ->
                        if (!resumed) {
                            resumed = true
                            cont.resume(flashResult)
                        }
                    }

                    (ctx.viewModel as DiagnoTestListViewModel).updateTestStatus("camera_flash", TestStatus.RUNNING, null)

                    (ctx.cameraSession as CameraSession?)?.let { previous ->
                        previous.blinking.set(false)
                        // Cancelling the old blink job before replacing the session keeps two
                        // blink loops from running at once.
                        previous.job?.cancel()
                        previous.job = null
                    }
                    var session =  CameraSession()
                    session.manager = (ctx.context as Context).getSystemService(Context.CAMERA_SERVICE) as CameraManager
                    session.blinking = AtomicBoolean(false)
                    // Storing the session on ctx lets a later flash run reach and stop this
                    // session's job.
                    ctx.cameraSession = session

                    // The handler is built around event, so the wait ends only if the handler
                    // passes a result to event.
                    val callback =
                        DiagnoResultHandler(ctx, test, 1, event)


                    val currentSession = session
                    val manager = currentSession.manager
                    val isBlinking = currentSession.blinking
                    isBlinking.set(false)
                    currentSession.job?.cancel()
                    currentSession.job = null
                    currentSession.ready = false
                    currentSession.cameraId = null

                    try {
                        var foundCameraId: String? = null
                        // The first camera id that has a flash and a back-facing lens wins. If
                        // none match, cameraId stays null and ready is false.
                        for (id in manager.cameraIdList) {
                            val characteristics = manager.getCameraCharacteristics(id)
                            // Comparing with true makes a missing FLASH_INFO_AVAILABLE value count
                            // as no flash.
                            val hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)

                            val isMatchingFacing = (Camera2Type.REAR == Camera2Type.REAR && facing == CameraCharacteristics.LENS_FACING_BACK) ||
                                (Camera2Type.REAR == Camera2Type.FRONT && facing == CameraCharacteristics.LENS_FACING_FRONT)

                            if (hasFlash && isMatchingFacing) {
                                foundCameraId = id
                                break
                            }
                        }
                        currentSession.cameraId = foundCameraId
                        currentSession.ready = foundCameraId != null
                    } catch (e: Exception) {
                        Log.e("FlashlightController", "Failed to initialize camera", e)
                        currentSession.ready = false
                    }

                    // When the session is not ready, the handler is called with false and an
                    // exception, and no blink loop starts.
                    if (!currentSession.ready) {
                        callback.invoke(false, Exception("Camera not initialized"))
                        return@suspendCancellableCoroutine
                    }
                    if (isBlinking.get()) {
                        Log.w("FlashlightController", "Flashlight is already blinking")
                        return@suspendCancellableCoroutine
                    }
                    isBlinking.set(true)

                    // The loop runs in its own scope on Dispatchers.Default and is not tied to
                    // this coroutine. Cancelling the test does not stop it; only cancelling
                    // session.job does.
                    currentSession.job = CoroutineScope(Dispatchers.Default).launch {
                        currentSession.runBlinkLoop()
                    }
                    // Success is reported right after the loop is launched, without waiting for
                    // any blink.
                    callback.invoke(true, null)
                }
                runner.reportResult(
                    "camera_flash",
                    result.status is TestResultStatus.SUCCESS,
                    result.toResultData()
                )
            }
        }
    }
}
