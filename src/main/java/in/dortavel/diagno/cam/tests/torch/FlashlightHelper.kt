/*
 * Blinks the torch of the first camera that has a flash and faces the requested side, toggling it
 * from a Runnable that reposts itself on the main-thread Handler. The constructor chooses the
 * camera once. blinkFlash starts the loop, and stop only sets a flag that the next run of the
 * Runnable reads. Each outcome, including a failure while choosing the camera, is reported through
 * onComplete.
 */
package `in`.dortavel.diagno.cam.tests.torch

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.Keep
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class FlashlightHelper(context: Context, private val flashSide: Camera2Type, val onComplete: (Boolean, Exception?) -> Unit) {

    companion object {
        @Keep
        private const val TAG = "FlashlightHelper"
    }

    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val handler = Handler(Looper.getMainLooper())
    private var cameraIdWithFlash: String? = null
    val isBlinking = AtomicBoolean(false)
    private var blinkRunnable: Runnable? = null
    var isStoppedManually = false

    init {
        try {
            // find keeps the first matching id in cameraIdList order. If none matches, the field
            // stays null, and blinkFlash later reports that as an error.
            cameraIdWithFlash = cameraManager.cameraIdList.find { id ->
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                // Any Camera2Type other than REAR or FRONT never matches, so no camera is chosen.
                hasFlash && when (flashSide) {
                    Camera2Type.REAR -> lensFacing == CameraCharacteristics.LENS_FACING_BACK
                    Camera2Type.FRONT -> lensFacing == CameraCharacteristics.LENS_FACING_FRONT
                    else -> false
                }
            }
        } catch (e: Exception) {
            // A failure while querying cameras is reported before the constructor returns.
            onComplete(false, e)
        }
    }

    fun safelyStopTorch(cameraId: String) {
        try {
            cameraManager.setTorchMode(cameraId, false)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to turn off torch in stop()", e)
        }
        // Removing the pending post ends the loop even when turning the torch off failed.
        blinkRunnable?.let { handler.removeCallbacks(it) }
    }

    fun blinkFlash(times: Int, delay: Long) {
        // The atomic flip rejects a second call while a blink is running and leaves the running
        // one untouched.
        if (!isBlinking.compareAndSet(false, true)) {
            onComplete(false, IllegalStateException("Flash blink already in progress"))
            return
        }
        val cameraId = cameraIdWithFlash ?: run {
            isBlinking.set(false)
            onComplete(false, IllegalStateException("No ${flashSide.name.lowercase()} camera with flash found"))
            return
        }

        isStoppedManually = false
        var toggleCount = 0

        blinkRunnable = object : Runnable {
            override fun run() {
                // Each blink is one "on" toggle followed by one "off" toggle
                if (isStoppedManually || toggleCount >= times * 2) {
                    // Example: with times = 3, toggles 0 to 5 run, with even counts turning the
                    // torch on and odd counts turning it off. At count 6 the torch is already off,
                    // and onComplete(true, null) fires. A manual stop reports false instead.
                    safelyStopTorch(cameraId)
                    isBlinking.set(false)
                    onComplete(!isStoppedManually, null)
                    return
                }
                try {
                    cameraManager.setTorchMode(cameraId, toggleCount % 2 == 0)
                } catch (e: Exception) {
                    safelyStopTorch(cameraId)
                    isBlinking.set(false)
                    onComplete(false, e)
                    return
                }
                toggleCount++
                handler.postDelayed(this, delay)
            }
        }
        // The first toggle runs on a later main-loop pass, not inside this call.
        handler.post(blinkRunnable!!)
    }

    fun stop() {
        if (isBlinking.get()) {
            // The flag takes effect only when the Runnable next runs, so the torch can stay in its
            // current state for up to one delay.
            isStoppedManually = true
        }
    }
}
