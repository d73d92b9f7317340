/*
 * Runs the SIM slot two connectivity check in two stages. startTest tests Wi-Fi, dual-SIM support,
 * airplane mode and the slot-two SIM state in that order. For each unmet condition it either asks
 * the inherited ivrController's callback to fix it, records failures, or hands control to
 * onTestStart. successTest reads slot two's state again and records the operator and signal
 * entries. Both stages append DiagnoseResult entries to the shared mResultList and finish by
 * posting it and then calling onStop. The controller's ended flag is set by both the airplane-mode
 * prompt and the SIM prompt, so a repeated call that still finds a problem fails rather than
 * prompting again.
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

class Ivr2ViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    IvrViewModel(
        application,
        savedStateHandle,
    ) {

    var isStartedIvr2 = false

    /**
     * Runs the base start handling first, then clears isStartedIvr2 so each new start begins with
     * the flag false.
     */
    override fun onStart(state: DiagnoState, onChange: (Boolean) -> Unit) {
        super.onStart(state, onChange)
        isStartedIvr2 = false
    }

    override fun startTest() {
        // Entries accumulate in the inherited mResultList; nothing is posted until finishStart
        // runs.
        val addStartResult: (DiagnoseResult) -> Unit = { result ->
            mResultList.add(result)
        }
        // Posts the collected list before stopping with the given state; the callback handed to
        // onStop is empty.
        val finishStart: (DiagnoState) -> Unit = {
            postResult(mResultList)
            onStop(it, true) {}
        }
        val ivrCon = ivrController
        val context = ivrCon.application
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Check if WiFi is enabled
        if (wifiManager.wifiState == WifiManager.WIFI_STATE_ENABLED) {
            // Wi-Fi is checked before dual-SIM support, so even a single-SIM device is first asked
            // to disable Wi-Fi; this call records nothing and neither starts nor finishes the
            // test.
            ivrCon.ivrCallback?.requestDisableWifi()
        } else {
            val info = CshTelephonyInfo(context)
            // A device without dual-SIM support fails at once with NOT_SUPPORTED on ss2 and on
            // css2 (value 0). No prompt is shown and ended is neither read nor changed.
            if (!info.isDualSIM()) {
                addStartResult(
                    DiagnoseResult(
                        testKey = ivrCon.testKey,
                        key = "ss2",
                        status = TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                    ),
                )
                addStartResult(
                    DiagnoseResult(
                        testKey = ivrCon.testKey,
                        key = "css2",
                        status = TestResultStatus.FAIL(ResultFailReason.NOT_SUPPORTED),
                        value = 0,
                    ),
                )
                finishStart(DiagnoState.Failed)
            } else if (info.isAirplaneModeOn(context)) {
                // Example: the first call with airplane mode on finds ended false, shows the
                // prompt for slot two and sets ended to true. A later call that still finds
                // airplane mode on records ss2 and css2 (value 0) as failures with reason NONE and
                // finishes as Failed.
                if (!ivrCon.ended) {
                    ivrCon.ivrCallback?.requestDisableAirplaneMode(SimSlot.TWO)
                    ivrCon.ended = true
                } else {
                    addStartResult(
                        DiagnoseResult(
                            testKey = ivrCon.testKey,
                            key = "ss2",
                            status = TestResultStatus.FAIL(ResultFailReason.NONE),
                        ),
                    )
                    addStartResult(
                        DiagnoseResult(
                            testKey = ivrCon.testKey,
                            key = "css2",
                            status = TestResultStatus.FAIL(ResultFailReason.NONE),
                            value = 0,
                        ),
                    )
                    finishStart(DiagnoState.Failed)
                }
            } else {
                val simState2 = info.getSimState2()
                // The slot-two SIM is prompted for only while ended is false; after either prompt
                // has set ended, an absent or unknown SIM drops to the branch below and fails.
                if ((
                    simState2 == TelephonyManager.SIM_STATE_ABSENT ||
                        simState2 == TelephonyManager.SIM_STATE_UNKNOWN
                    ) &&
                    !ivrCon.ended
                ) {
                    ivrCon.ivrCallback?.requestInsertSim(SimSlot.TWO)
                    ivrCon.ended = true
                } else {
                    // con2 is added only when the operator name is non-null, and then always as
                    // SUCCESS, even for an empty name; a null name leaves no con2 entry. It is
                    // added before the SIM state check, so it appears on both following paths.
                    info.getSimOperatorName2()?.let {
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "con2",
                                status = TestResultStatus.SUCCESS,
                                value = it,
                            ),
                        )
                    }
                    // Only reachable with ended already true; signal strength and ASU level are
                    // still read and stored, but css2, asu2 and ss2 are all marked failed.
                    if (simState2 == TelephonyManager.SIM_STATE_ABSENT ||
                        simState2 == TelephonyManager.SIM_STATE_UNKNOWN
                    ) {
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "css2",
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                                value = info.getSignalStrength2(),
                            ),
                        )
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "asu2",
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                                value = info.getAsuLevel2(),
                            ),
                        )
                        addStartResult(
                            DiagnoseResult(
                                testKey = ivrCon.testKey,
                                key = "ss2",
                                status = TestResultStatus.FAIL(ResultFailReason.NONE),
                            ),
                        )
                        finishStart(DiagnoState.Failed)
                    } else {
                        // Every precondition holds, so nothing is posted here; the css2, asu2 and
                        // ss2 entries for this path are the ones successTest writes.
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
        // Slot two's SIM state is read afresh instead of reusing startTest's reading, so a SIM
        // that became absent or unknown since then yields a failure.
        val simState2 = info.getSimState2()
        // con2 is read and added again under the same null rule as in startTest, before the SIM
        // check, so it is written whichever outcome follows.
        info.getSimOperatorName2()?.let {
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "con2",
                    status = TestResultStatus.SUCCESS,
                    value = it,
                ),
            )
        }
        if (simState2 == TelephonyManager.SIM_STATE_ABSENT ||
            simState2 == TelephonyManager.SIM_STATE_UNKNOWN
        ) {
            // No css2 or asu2 entries are added; ss2 is recorded as a failure and the list is
            // posted with state Failed.
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "ss2",
                    status = TestResultStatus.FAIL(ResultFailReason.NONE),
                ),
            )
            finishSuccess(DiagnoState.Failed)
        } else {
            // Signal strength and ASU level are stored with SUCCESS whatever values they report;
            // only the SIM state chooses between Completed and Failed.
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "css2",
                    status = TestResultStatus.SUCCESS,
                    value = info.getSignalStrength2(),
                ),
            )
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "asu2",
                    status = TestResultStatus.SUCCESS,
                    value = info.getAsuLevel2(),
                ),
            )
            addSuccessResult(
                DiagnoseResult(
                    testKey = ivrCon.testKey,
                    key = "ss2",
                    status = TestResultStatus.SUCCESS,
                ),
            )
            finishSuccess(DiagnoState.Completed)
        }
    }

    /**
     * ss2 is recorded by every path in this class that finishes the test, holding the overall pass
     * or fail.
     */
    override val resultKey: String get() {
        return "ss2"
    }
}
