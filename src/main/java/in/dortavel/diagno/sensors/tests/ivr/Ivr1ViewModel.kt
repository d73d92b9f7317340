/*
 * Runs the SIM slot one connectivity check in two stages. startTest walks a chain of preconditions
 * (Wi-Fi off, airplane mode off, SIM present). For each unmet one it either asks the inherited
 * ivrController's callback to fix it, records failures, or hands control to onTestStart.
 * successTest reads slot one's state again and records the signal entries. Both stages append
 * DiagnoseResult entries to the shared mResultList and end by posting it and then calling onStop.
 * The controller's ended flag is set by both the airplane-mode prompt and the SIM prompt, so a
 * later call that still finds a problem fails instead of prompting again.
 */
package `in`.dortavel.diagno.sensors.tests.ivr

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

import androidx.lifecycle.SavedStateHandle

import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.signal.CshTelephonyInfo

class Ivr1ViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    IvrViewModel(
        application,
        savedStateHandle,
    ) {

    var isStartedIvr1 = false

    /**
     * Lets the base class do its start handling first, then clears isStartedIvr1 so every new
     * start begins with the flag false.
     */
    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(state, onChange)
        isStartedIvr1 = false
    }

    override fun startTest() {
        // Entries go into the inherited mResultList, which finishStart posts as a whole rather
        // than one entry at a time.
        val addStartResult: (DiagnoseResult) -> Unit = { result ->
            mResultList.add(result)
        }
        // Posts the accumulated list before stopping with the given state, and passes an empty
        // callback to onStop.
        val finishStart: (DiagnoState) -> Unit = {
            postResult(mResultList)
            onStop(it, true) {}
        }
        val ivrCon = ivrController
        val context = ivrCon.application
        // Check if WiFi is enabled
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // When Wi-Fi is on, the only action is asking the user to turn it off; this call records
        // nothing and neither starts nor finishes the test.
        if (wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            ivrCon.ivrCallback?.requestDisableWifi()
        } else {
            val info = CshTelephonyInfo(context)
            if (info.isAirplaneModeOn(context)) {
                // Example: the first call with airplane mode on finds ended false, shows the
                // prompt and sets ended to true. If a later call still finds airplane mode on,
                // ended is true, so the else branch records ss1 and css1 (value 0) as failures and
                // finishes as Failed.
                if (!ivrCon.ended) {
                    ivrCon.ivrCallback?.requestDisableAirplaneMode(SimSlot.ONE)
                    ivrCon.ended = true
                } else {
                    addStartResult(
                        DiagnoseResult(
                            testKey = ivrCon.testKey,
                            key = "ss1",
                            status = TestResultStatus.FAIL(ResultFailReason.NONE),
                        ),
                    )
                    addStartResult(
                        DiagnoseResult(
                            testKey = ivrCon.testKey,
                            key = "css1",
                            status = TestResultStatus.FAIL(ResultFailReason.NONE),
                            value = 0,
                        ),
                    )
                    finishStart(DiagnoState.Failed)
                }
            } else {
                val simState1 = info.getSimState1()
                // A missing or unknown SIM is prompted for only while ended is false; once either
                // prompt has set ended, the same SIM state falls through to the branch below and
                // ends in failure.
                if ((
                    simState1 == TelephonyManager.SIM_STATE_ABSENT ||
                        simState1 == TelephonyManager.SIM_STATE_UNKNOWN
                    ) &&
                    !ivrCon.ended
                ) {
                    ivrCon.ivrCallback?.requestInsertSim(SimSlot.ONE)
                    ivrCon.ended = true
                } else {
                    // con1 is recorded before the SIM state is looked at again, so it is present
                    // on both the failure path and the path that starts the test. A null or empty
                    // operator name marks con1 failed but does not by itself stop the test.
                    val simOperatorName1 = info.getSimOperatorName1()
                    addStartResult(
                        DiagnoseResult(
                            testKey = ivrCon.testKey,
                            key = "con1",
                            status = if (simOperatorName1 == null || simOperatorName1.isEmpty()) {
                                TestResultStatus.FAIL(ResultFailReason.NONE)
                            } else {
                                TestResultStatus.SUCCESS
                            },
                            value = simOperatorName1,
                        ),
                    )
                    // Reaching this with an absent or unknown SIM means ended was already true;
                    // signal strength and ASU level are still read and stored, but all three
                    // entries are marked failed.
                    if (simState1 == TelephonyManager.SIM_STATE_ABSENT ||
                        simState1 == TelephonyManager.SIM_STATE_UNKNOWN
                    ) {
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "css1",
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                                value = info.getSignalStrength1(),
                            ),
                        )
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "asu1",
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                                value = info.getAsuLevel1(),
                            ),
                        )
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "ss1",
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                            ),
                        )
                        finishStart(DiagnoState.Failed)
                    } else {
                        // All preconditions hold, so no result is posted on this path; the css1,
                        // asu1 and ss1 entries for it are the ones successTest writes.
                        ivrCon.ivrCallback?.onTestStart()
                    }
                }
            }
        }
    }

    override fun successTest() {
        val addSuccessResult: (DiagnoseResult) -> Unit = { result ->
            mResultList.add(result)
        }
        val finishSuccess: (DiagnoState) -> Unit = {
            postResult(mResultList)
            onStop(it, true) {}
        }
        val ivrCon = ivrController
        val info = CshTelephonyInfo(ivrCon.application)
        // The SIM state is read again rather than reused from startTest, so a SIM that became
        // absent or unknown in between produces a failure here.
        val simState1 = info.getSimState1()
        if (simState1 == TelephonyManager.SIM_STATE_ABSENT ||
            simState1 == TelephonyManager.SIM_STATE_UNKNOWN
        ) {
            // This adds no css1 or asu1 entries; ss1 is recorded as a failure and mResultList is
            // posted with state Failed.
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "ss1",
                    status = TestResultStatus.FAIL(ResultFailReason.NONE),
                ),
            )
            finishSuccess(DiagnoState.Failed)
        } else {
            // Signal strength and ASU level are stored as reported with SUCCESS whatever their
            // values; only the SIM state decides pass or fail in this method.
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "css1",
                    status = TestResultStatus.SUCCESS,
                    value = info.getSignalStrength1(),
                ),
            )
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "asu1",
                    status = TestResultStatus.SUCCESS,
                    value = info.getAsuLevel1(),
                ),
            )
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "ss1",
                    status = TestResultStatus.SUCCESS,
                ),
            )
            finishSuccess(DiagnoState.Completed)
        }
    }

    /**
     * ss1 is written by every path of this class that finishes the test, carrying the overall pass
     * or fail.
     */
    override val resultKey: String get() {
        return "ss1"
    }
}
