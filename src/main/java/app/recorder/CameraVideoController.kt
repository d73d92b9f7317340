package app.recorder

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Environment
import android.view.Surface
import android.view.SurfaceHolder
import android.view.Window

import app.diagno.timer.TimerAction

import `in`.dortavel.diagno.cam.tests.CameraType
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger

import kotlinx.coroutines.flow.MutableStateFlow

import java.io.File
import java.io.IOException
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Semaphore

/**
 * A diagnostic controller that handles camera video recording tests.
 *
 * @param testKey Unique identifier for this test.
 * @param application Android application context.
 * @param requestKey Identifier of the request, reported with the result.
 * @param cameraType Whether to use front or back camera.
 * @param window Window of the hosting screen; null when there is none, which the view model
 *   reports as a failure.
 * @param durationMillis Duration of the recording timer (in milliseconds).
 * @param resultCallback Receives the test result.
 * @param stateCallback Receives the test state.
 */
@SuppressLint("MissingPermission")
class CameraVideoController(
    @JvmField val testKey: String,
    @JvmField val application: Application,
    @JvmField val requestKey: String,
    @JvmField val cameraType: CameraType,
    @JvmField val window: Window?,
    private val durationMillis: Long,
    @JvmField val resultCallback: (DiagnoseResult) -> Unit,
    @JvmField val stateCallback: (DiagnoState) -> Unit
) : BaseDiagnoseController() {

    /** Used to synchronize MediaRecorder and Camera resource access */
    private val recordingLock = Semaphore(1)

    /** Internal mutable flow indicating recording status */
    private val isRecording = MutableStateFlow(false)

    /** Recording status exposed to observers */
    val isRecordingState = isRecording

    /** Observable duration text for UI display during recording */
    private val recordingDuration = MutableStateFlow(
        MessageFormat.format("{0}s", durationMillis / 1000)
    )

    /** Duration text exposed to observers */
    val recordingDurationText = recordingDuration

    // Camera and media recording objects
    @JvmField var camera: Camera? = null
    @JvmField var previewHolder: SurfaceHolder? = null
    @JvmField var mediaRecorder: MediaRecorder? = null

    /** Orientation and facing of the selected camera */
    var cameraInfo: Camera.CameraInfo? = null
        private set
    @JvmField var displayRotation: Int = Surface.ROTATION_0

    /** File where the video will be saved */
    private var videoOutputFile: File? = null

    /**
     * Shared by all instances, so a later start() replaces the reference to an earlier instance's
     * timer.
     */
    companion object {
        /** Timer of the most recently started recording */
        @JvmField var timer: CountDownTimer? = null
    }

    /**
     * Generates a new temporary output file for the recorded video.
     */
    @Throws(IOException::class)
    private fun generateOutputFile(): File {
        val timestamp =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // File.createTempFile inserts generated digits between this prefix and ".mp4", so the
        // trailing underscore separates them from the timestamp.
        val fileName = "JPEG_$timestamp" + "_"
        // If getExternalFilesDir returns null, createTempFile falls back to the default temporary
        // directory.
        return File.createTempFile(
            fileName,
            ".mp4",
            application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }

    /**
     * Finds the id of the camera whose lens facing matches the camera type
     * and stores its orientation and facing in [cameraInfo].
     */
    fun getCameraId(): String? {
        val lensFacing = if (cameraType == CameraType.FRONT)
            CameraCharacteristics.LENS_FACING_FRONT
        else
            CameraCharacteristics.LENS_FACING_BACK
        // Only CameraAccessException is caught; any other exception thrown in this block reaches
        // the caller.
        try {
            val manager = application.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            for (id in manager.cameraIdList) {
                val characteristics = manager.getCameraCharacteristics(id)
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing) {
                    // The first camera whose facing matches wins, and cameraInfo is set from it as
                    // a side effect.
                    this.cameraInfo = Camera.CameraInfo().apply {
                        orientation =
                            characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                        facing = if (cameraType == CameraType.FRONT)
                            Camera.CameraInfo.CAMERA_FACING_FRONT
                        else
                            Camera.CameraInfo.CAMERA_FACING_BACK
                    }
                    return id
                }
            }
        } catch (e: CameraAccessException) {
            return null
        }
        return null
    }

    /**
     * Starts the recording timer, then sets up the MediaRecorder and starts video recording.
     */
    fun start() {
        // The timer starts before the camera check, so it runs even when no camera is set and
        // nothing is recorded.
        timer = TimerAction(durationMillis, this, 6).start()
        val camera = this.camera ?: return

        // Camera.unlock() must come before MediaRecorder.setCamera so the recorder can take over
        // the camera; MediaRecorder also needs the sources set before setProfile, the output file
        // set before prepare, and prepare called before start.
        camera.unlock()

        // With no mediaRecorder every call below is skipped, yet an empty output file is still
        // created, which reportTestResult then treats as a failure.
        mediaRecorder?.setOnErrorListener(RecorderErrorListener(this))
        mediaRecorder?.setCamera(camera)
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
        mediaRecorder?.setVideoSource(MediaRecorder.VideoSource.DEFAULT)
        val profile = CamcorderProfile.get(legacyCameraId(), CamcorderProfile.QUALITY_LOW)
        mediaRecorder?.setProfile(profile)
        try {
            videoOutputFile = generateOutputFile()
            // Non-null here because it was assigned on the line above.
            mediaRecorder?.setOutputFile(videoOutputFile!!.absolutePath)
            mediaRecorder?.setPreviewDisplay(previewHolder?.surface)
            mediaRecorder?.prepare()
            mediaRecorder?.start()
        } catch (e: Exception) {
            // On any exception, report failure
            resultCallback(
                DiagnoseResult(
                    testKey,
                    requestKey,
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                )
            )
            stateCallback(DiagnoState.Failed)
        }
    }

    /** Returns the first legacy camera id whose facing matches the camera type, or 0. */
    private fun legacyCameraId(): Int {
        val facing = if (cameraType == CameraType.FRONT)
            Camera.CameraInfo.CAMERA_FACING_FRONT
        else
            Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return 0
    }

    /**
     * Releases all camera and recorder resources.
     */
    fun releaseResources() {
        try {
            // The permit keeps concurrent callers from stopping and releasing the same objects at
            // once.
            recordingLock.acquire()
            // The recorder is stopped before the camera is released because the recorder was given
            // that camera.
            mediaRecorder?.apply {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
                release()
            }
            mediaRecorder = null
            camera?.apply {
                stopPreview()
                release()
            }
            camera = null
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            recordingLock.release()
        }
    }

    /**
     * Reports the result of the recording operation.
     *
     * Checks if the file was created and is sufficiently large.
     */
    fun reportTestResult(reason: ResultFailReason) {
        val fileLength = videoOutputFile?.length()
        CshLogger.d("CshVideoFileLength", fileLength.toString())
        // A missing file, or one under 100 bytes, counts as no usable recording; the reason is
        // only reported on failure.
        if (fileLength == null || fileLength < 100L) {
            resultCallback(
                DiagnoseResult(
                    testKey,
                    requestKey,
                    TestResultStatus.FAIL(reason)
                )
            )
            stateCallback(DiagnoState.Failed)
        } else {
            resultCallback(
                DiagnoseResult(
                    testKey,
                    requestKey,
                    TestResultStatus.SUCCESS
                )
            )
            stateCallback(DiagnoState.Completed)
        }
    }
}
