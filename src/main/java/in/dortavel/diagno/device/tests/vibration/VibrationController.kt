/*
 * Drives a device vibration test. An optional random pattern of gap and pulse pairs is built from
 * the supplied count and duration callbacks. The default vibrator plays it once, and the coroutine
 * waits out the pattern's total length before signalling completion. mPatters and totalDuration
 * carry the pattern from generation to playback, while mVibrator holds the vibrator so postResult
 * and cancelVibrator can stop it. Results leave only through onComplete, either as SUCCESS with
 * Completed or as FAIL with Failed.
 */
package `in`.dortavel.diagno.device.tests.vibration

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.permission.AbstPermissions
import `in`.dortavel.diagno.core.permission.PermissionHelper
import `in`.dortavel.diagno.core.types.DiagnoState
import java.util.Random
import kotlinx.coroutines.delay

@Keep
class VibrationController(
    private val testKey: String,
    val application: Application,
    private val resultKey: String,
    val getVibrationCount: () -> Number,
    val getVibrationDuration: () -> Number,
    val onComplete: (DiagnoseResult, DiagnoState) -> Unit,
    val onVibrationCompleted: (Boolean) -> Unit
) : BaseDiagnoseController() {

    private var mVibrator: Vibrator? = null
    private var totalDuration: Long? = null

    /**
     * Android waveform timings, where even slots are off time and odd slots are on time; null
     * until a random pattern is generated.
     */
    var mPatters: LongArray? = null

    private fun generateRandomPatter() {
        val random = Random()
        val vibrationCount = getVibrationCount().toInt()
        // Yields 1 to vibrationCount pulses; for a count of 3 and a draw of 7, 7 % 3 + 1 = 2. A
        // count of zero makes the modulo throw ArithmeticException.
        val vibrationTimerCount = random.nextInt(1000) % vibrationCount + 1
        mPatters = LongArray(2 * vibrationTimerCount)
        var duration = 0L
        // Only the first vibrationTimerCount iterations write; with count 3, 2 pulses and a 200 ms
        // duration, the array becomes [1000, 200, 1000, 200] and totalDuration becomes 2400.
        for (index in 0..<vibrationCount) {
            if (index < vibrationTimerCount) {
                mPatters!![2 * index] = DURATION_GAP.toLong()
                // The duration callback is read again for each slot and each sum, so the pattern
                // and the total agree only if it returns the same value every time.
                mPatters!![2 * index + 1] = getVibrationDuration().toInt().toLong()
                duration = getVibrationDuration().toInt() + DURATION_GAP.toLong() + duration
            }
        }
        totalDuration = duration
    }

    private fun getVibrator(context: Context): Vibrator? {
        // VibratorManager exists from API 31; older releases use the deprecated VIBRATOR_SERVICE,
        // and either path may yield null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    suspend fun startVibrationTest() {
        mVibrator = getVibrator(application)
        // A missing vibrator, or a device without one, fails the test immediately through
        // postResult with Failed state.
        if (mVibrator?.hasVibrator() != true) {
            postResult(false)
            return
        }
        // false tells the caller vibration is under way; true follows after the wait.
        onVibrationCompleted(false)
        // With no generated pattern and no total, neither vibration nor wait happens, and true is
        // reported at once.
        mPatters?.let { vibrateDevice(it) }

        // Suspends for the summed gaps and pulses so that true arrives roughly when the waveform
        // ends.
        totalDuration?.let { delay(it)}
        onVibrationCompleted(true)
    }

    private fun vibrateDevice(pattern: LongArray) {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            application.getSystemService(VibratorManager::class.java)?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            application.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        val vibrateAttr = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .build()
        vibrator?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Repeat index -1 plays the waveform once.
                val effect = VibrationEffect.createWaveform(pattern, -1)
                // From API 34 the effect is played without the alarm audio attributes; from 26 to
                // 33 they go along with it; below 26 the legacy pattern call takes them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.vibrate(effect)
                } else {
                    it.vibrate(effect, vibrateAttr)
                }
            } else {
                @Suppress("DEPRECATION")
                it.vibrate(pattern, -1, vibrateAttr)
            }
        }
    }

    fun cancelVibrator() {
        mVibrator?.cancel()
        mVibrator = null
    }

    /**
     * Check permissions
     */
    fun isPermissionGranted(): Boolean {
        // Checks the permissions that VibrationViewModel reports as required for this application.
        val permissionItems = AbstPermissions.toArray(VibrationViewModel.requiredPermission(application))
        return PermissionHelper.hasPermissions(application, permissionItems)
    }

    fun postResult(success : Boolean){
        if (success) {
            onComplete(
                DiagnoseResult(
                    testKey,
                    resultKey,
                    TestResultStatus.SUCCESS
                ),
                DiagnoState.Completed
            )
        } else {
            onComplete(
                DiagnoseResult(
                    testKey,
                    resultKey,
                    TestResultStatus.FAIL(ResultFailReason.NONE)
                ),
                DiagnoState.Failed
            )
        }
        // Any running vibration is cancelled after reporting, whatever the outcome.
        mVibrator?.cancel()
        mVibrator = null
    }

    suspend fun startVibration(isRandomPattern : Boolean) {
        // Without a random pattern, mPatters and totalDuration keep whatever an earlier call left,
        // or stay null.
        if (isRandomPattern) {
            generateRandomPatter()
        }
        startVibrationTest()
    }

    companion object {
        private const val DURATION_GAP = 1000
    }
}
