package vibration

import android.app.Application
import android.os.VibrationEffect
import android.os.Vibrator
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Runs the device vibrator for the vibration test (pulses until stopped) and for the long-duration
 * test (a repeating waveform, [repeat] being the index the waveform repeats from).
 */
class VibrationController(val repeat: Int) : VibratorHolder() {
    val isRunning = AtomicBoolean(false)
    var running = false
    var isAvailable = false
    var vibrationJob: Job? = null
    val defaultPattern: Any = longArrayOf(0L, 800L, 400L, 800L, 400L)
    var pattern: LongArray = defaultPattern as LongArray

    constructor(application: Application) : this(-1) {
        vibrator = application.getSystemService(Vibrator::class.java)
    }


    /** Pulses the vibrator until [stop] is called or the job is cancelled. */
    suspend fun runVibration() {
        running = true
        while (isRunning.get() && coroutineContext.isActive) {
            vibrator.vibrate(VibrationEffect.createOneShot(PULSE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
            delay(PULSE_MILLIS * 2)
        }
    }

    /** Plays [pattern], repeating from [repeat]. */
    fun start() {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, if (repeat < pattern.size) repeat else -1))
        isRunning.set(true)
        running = true
    }

    fun stop() {
        isRunning.set(false)
        vibrationJob?.cancel()
        vibrationJob = null
        vibrator?.cancel()
        running = false
    }

    private companion object {
        const val PULSE_MILLIS = 500L
    }
}
