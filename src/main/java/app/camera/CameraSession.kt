package app.camera

import android.hardware.camera2.CameraManager
import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The flash test's torch: the camera chosen for it, and the loop that blinks it until the session is released.
 */
class CameraSession {
    lateinit var manager: CameraManager
    var blinking: AtomicBoolean = AtomicBoolean(false)
    var job: Job? = null
    var ready: Boolean = false
    var cameraId: String? = null
    @JvmField
    var active: Boolean = true
    @JvmField
    var listener: Any? = null
    @JvmField
    var surface: Any? = null

    /** Turns the torch on and off every [BLINK_MILLIS] while blinking is set. */
    suspend fun runBlinkLoop() {
        val id = cameraId ?: return
        var on = false
        try {
            while (blinking.get()) {
                on = !on
                manager.setTorchMode(id, on)
                delay(BLINK_MILLIS)
            }
        } finally {
            if (on) setTorch(id, false)
        }
    }

    /** Stops the blinking and leaves the torch off. */
    fun release() {
        blinking.set(false)
        job?.cancel()
        job = null
        val id = cameraId
        if (id != null && ready) setTorch(id, false)
    }

    private fun setTorch(id: String, on: Boolean) {
        try {
            manager.setTorchMode(id, on)
        } catch (e: Exception) {
            Log.e("FlashlightController", "Failed to set torch", e)
        }
    }

    private companion object {
        const val BLINK_MILLIS = 500L
    }
}
