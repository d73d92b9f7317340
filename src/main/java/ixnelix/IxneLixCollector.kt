/*
 * Turns resources emitted by the view model's repository flows into test outcomes and follow-up
 * calls on that view model. It keeps no state of its own. It reads and sets fields on the view
 * model's controller, creating the phone service, handler thread and handler there when they are
 * missing, and moves to the next step by calling retryStatus or getStatus.
 */
package ixnelix

import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.telephony.TelephonyManager
import callbacks.PlayerCallback
import handlers.MessageHandler
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel
import `in`.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaCallback
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class IxneLixCollector(val ixnelix: IxneLixViewModel, val mode: Int) : FlowCollector<Resource<*>> {


        /**
     * Collects a new resource whenever an operation finishes. LOADING is ignored and ERROR fails the test.
     * Mode 0: completes the test from the reported transaction status, or asks for the status again.
     * Other modes: start the box speaker playback and then request the status.
     */
    override suspend fun emit(resource: Resource<*>) {
        // Only mode 0 is checked directly. Every other value, such as the 1 passed by
        // SendBoxStatusAction, takes the playback branch.
        when (mode) {
            0 -> when (resource.status) {
                Resource.Status.LOADING -> {
                    /* Nothing */
                }
                Resource.Status.ERROR -> {
                    ixnelix.onComplete(
                        TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR),
                        DiagnoState.Failed,
                        null
                    )
                }
                else -> {
                    // Because of the safe cast, null data or a subEventKey other than TEST_END
                    // leads to retryStatus instead of finishing the test.
                    if ((resource.data as TxnStatusResponse?)?.subEventKey == BOXTXNSTATUS.TEST_END.value) {
                        // Only a Boolean true under the result key passes. False, a missing key, a
                        // null extraData or a non-Boolean value such as the string "true" becomes
                        // null or false and fails with reason NONE.
                        val result = (resource.data!! as TxnStatusResponse).extraData?.get("result") as? Boolean
                        when (result) {
                            true -> {
                                ixnelix.onComplete(
                                    TestResultStatus.SUCCESS,
                                    DiagnoState.Completed,
                                    null
                                )
                            }
                            else -> {
                                ixnelix.onComplete(
                                    TestResultStatus.FAIL(ResultFailReason.NONE),
                                    DiagnoState.Failed,
                                    null
                                )
                            }
                        }
                    }else{
                        ixnelix.retryStatus()
                    }
                }
            }
            else -> when (resource.status) {
                Resource.Status.LOADING -> {
                    /* Nothing */
                }
                Resource.Status.ERROR -> {
                    ixnelix.onComplete(
                        TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR),
                        DiagnoState.Failed,
                        null
                    )
                }
                else -> {
                    // The three let blocks below run in order: start audio routing, read the call
                    // state, then check the speaker route. Each block is skipped when
                    // prinoLiaController is null.
                    val controller = ixnelix.controller
                    val player = controller.frequencyPlayer
                    controller.prinoLiaController?.let {
                        it.mAudioRouteManager.onStart()
                    }
                    controller.prinoLiaController?.let {
                        if (it.telephonyManager == null) {
                            // The phone service is fetched once and kept on the controller, so
                            // later emits reuse it.
                            it.telephonyManager = it.context.getSystemService("phone") as TelephonyManager
                        }
                        // the call state is only read; a failing read is ignored
                        try {
                            it.telephonyManager!!.callState
                        } catch (e: Exception) {
                        }
                    }
                    controller.prinoLiaController?.let {
                        // When output is not on the speaker, only the headphone dialog is shown
                        // and no playback starts. If the callback is null, nothing is shown.
                        if (!it.mAudioRouteManager.isOutputToSpeaker()) {
                            (it.callback as PrinoLiaCallback?)?.showAlertDialogForRemoveHeadphone()
                        } else {
                            // Earlier results are cleared, and the player gets the app and a fresh
                            // callback before the message is sent.
                            controller.results.clear()
                            player.setApp(controller.app)
                            player.setCallback(PlayerCallback(5, controller))
                            // The BoxSpkr thread is created and started once. The handler is built
                            // on the main looper, so message 111 is handled on the main thread.
                            if (controller.handlerThread == null) {
                                controller.handlerThread = HandlerThread("BoxSpkr").apply { start() }
                            }
                            if (controller.handler == null) {
                                controller.handler = MessageHandler(controller, Looper.getMainLooper(), 2)
                            }
                            val message: Message? = controller.handler?.obtainMessage(111)
                            controller.handler?.sendMessage(message!!)
                        }
                    }
                    // Runs for every resource that is neither loading nor an error, whether or not
                    // playback started.
                    ixnelix.getStatus()
                }
            }
        }
    }
}
