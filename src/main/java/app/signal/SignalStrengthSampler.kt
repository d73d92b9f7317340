/*
 * Samples two SIM slots at a fixed interval while shouldContinue returns true, and records each
 * passing pair of strengths. The first failing sample reports FAIL through onFailed and ends
 * sampling. Run collectSignals in a coroutine. The two lists are only appended to and never
 * cleared, so repeated runs accumulate values.
 */
package app.signal

import android.app.Application
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.utils.signal.CshTelephonyInfo
import kotlinx.coroutines.delay

class SignalStrengthSampler(
    private val application: Application,
    private val shouldContinue: () -> Boolean,
    private val intervalMillis: Long,
    private val threshold: Int,
    private val onFailed: (TestResultStatus) -> Unit
) {
    private lateinit var cshTelephony: CshTelephonyInfo
    @JvmField val signalStrengths1 = mutableListOf<Int>()
    @JvmField val signalStrengths2 = mutableListOf<Int>()

    suspend fun collectSignals() {
        cshTelephony = CshTelephonyInfo(application)
        // shouldContinue is checked and the interval waited before any reading, so an immediate
        // false records nothing and never calls onFailed.
        if (!shouldContinue()) return
        delay(intervalMillis)
        while (true) {
            cshTelephony.refresh()
            val simState1 = cshTelephony.simState1
            val simState2 = cshTelephony.simState2
            val sim_card_present =
                simState1 == 5 ||
                        simState2 == 5
            val strength1 = cshTelephony.signalStrength1
            val strength2 = cshTelephony.signalStrength2
            val strength_acceptable = strength1 != 0 || strength2 != 0
            val airplane = cshTelephony.isAirplaneModeOn(application)
            val strength_good = strength1 >= threshold || strength2 >= threshold
            // A sample passes only if a slot's state is 5, a strength is nonzero, airplane mode is
            // off and a strength reaches threshold; these may come from different slots, e.g.
            // threshold 3 with strengths 0 and 4 passes, while 2 and 2 fails.
            if (!sim_card_present || !strength_acceptable || airplane || !strength_good) {
                onFailed(TestResultStatus.FAIL(ResultFailReason.NONE))
                return
            }
            // Both strengths are appended together, so the lists keep equal length and index i
            // holds sample i.
            signalStrengths1 += strength1
            signalStrengths2 += strength2
            if (!shouldContinue()) return
            delay(intervalMillis)
        }
    }
}
