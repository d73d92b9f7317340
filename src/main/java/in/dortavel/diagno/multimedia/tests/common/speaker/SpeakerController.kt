package `in`.dortavel.diagno.multimedia.tests.common.speaker

import app.speaker.SpeakerTest

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import androidx.annotation.Keep

import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger

@Keep
class SpeakerController(
    val application: Application,
    val testWithHeadphone: Boolean,
    val testEarSpeaker: Boolean,
    val testSpeaker: Boolean,
    val maxCount: Int,
    val soundType: AnimalSoundType? = null,
    val onComplete: (TestResultStatus, DiagnoState) -> Unit
) : BaseDiagnoseController() {

    var mManager: SpeakerTest? = null

    fun disableDND(onRequestDisable: (Intent) -> Unit) {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This only opens the access settings when access is missing; it does not change the
        // do-not-disturb state itself.
        if (!notificationManager.isNotificationPolicyAccessGranted) {
            onRequestDisable(Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
        }
    }

    fun isRightSelection(itemNumber: Int): Boolean? {
        return if (mManager != null) {
            // Null with no manager; false when no task is pending; otherwise true only for the
            // next expected item.
            itemNumber == mManager?.pendingTasks?.takeIf { it.isNotEmpty() }?.get(0)
        } else null
    }

    fun onCreate(callback: SpeakerDiagnoseCallback) {
        mManager = SpeakerTest(
            testEarSpeaker,
            testSpeaker,
            application,
            callback,
            testWithHeadphone,
            maxCount,
            soundType,
            onComplete
        )
        mManager?.init2()
        mManager?.setSpeakerMode(testEarSpeaker)
        mManager?.increaseVolume()
        mManager?.audioRouteManager?.onStart()
        mManager?.application?.registerReceiver(
            mManager?.stateReceiver,
            mManager?.bluetoothFilter
        )
    }

    fun onPause() {
        mManager?.cancelPending()
        mManager?.cancelPending()
    }

    fun onPressKey(itemNumber: Int) {
        mManager?.apply {
            // Only the head of pendingTasks is accepted, so items must be pressed in play order.
            // The last correct press reports success.
            if (pendingTasks.isNotEmpty() && itemNumber == pendingTasks[0]) {
                pendingTasks.removeAt(0)
                if (pendingTasks.isEmpty() && callback != null) {
                    onComplete.invoke(TestResultStatus.SUCCESS, DiagnoState.Completed)
                }
                return
            }
            // Wrong key: stop playback and report failure
            cancelPending()
            // No result is reported once callback is null.
            if (callback != null) {
                onComplete.invoke(TestResultStatus.FAIL(ResultFailReason.NONE), DiagnoState.Failed)
            }
        }
    }

    fun onReCreate() {
        // With no manager or no initial callback, this does nothing.
        val callback = mManager?.initialCallback ?: return
        // The old instance is released and its speaker mode reset before the replacement starts.
        mManager?.release2()
        if (testEarSpeaker) mManager?.setSpeakerMode(false)
        mManager = null
        mManager = SpeakerTest(
            testEarSpeaker,
            testSpeaker,
            application,
            callback,
            testWithHeadphone,
            maxCount,
            soundType,
            onComplete
        )
        mManager?.init2()
        mManager?.setSpeakerMode(testEarSpeaker)
        mManager?.increaseVolume()
        mManager?.audioRouteManager?.onStart()
        mManager?.application?.registerReceiver(
            mManager?.stateReceiver,
            mManager?.bluetoothFilter
        )
    }

    fun onStop() {
        // Undoes the speaker mode set in onCreate for the ear speaker test.
        if (testEarSpeaker) mManager?.setSpeakerMode(false)
        mManager?.release2()
        mManager = null
    }


    /**
     * Starts the speaker test diagnostics.
     *
     *
     * This method:
     * - Checks if the device is currently on a phone call and triggers `onShowCallAlert` if so.
     * - If `testWithHeadphone` is enabled, ensures the output is routed to a wired headphone.
     * If not, it prompts the user to connect an earphone via `showAlertDialogToConnectEarphone`.
     * - Resets necessary variables and initializes the sequence of speech test steps.
     * - Plays the pending speech IDs.
     *
     * @param onShowCallAlert A callback invoked when a phone call is detected before starting the test.
     *
     * @return `true` if the test started successfully, `false` if the test was blocked due to:
     *         - No manager being available
     *         - Headphone requirement not met
     *         - Output not routed to the speaker
     */
    fun startDiagnoseStart(onShowCallAlert: () -> Unit): Boolean {
        // Null when there is no manager or when reading the call state throws; null counts as not
        // in a call.
        val callStateIdle = mManager?.run {
            if (telephonyManager == null) {
                telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            }
            try {
                telephonyManager!!.callState == TelephonyManager.CALL_STATE_IDLE
            } catch (e: Exception) {
                null
            }
        }
        val currentlyInCall = callStateIdle?.not()
        // The alert is only a notice: the test still goes on to start after it.
        if (currentlyInCall==true) {
            onShowCallAlert.invoke()
        }
        mManager?.apply {
            if (testWithHeadphone) { // If testWithHeadphone is true, check if output is routed to an earphone
                // With headphones required, the test goes ahead only when output is on neither the
                // speaker nor a Bluetooth earphone.
                if (!audioRouteManager.isOutputToSpeaker() && !audioRouteManager.isOutputToBluetoothEarphone()) {
                    callback?.dismissExternalAudioDialog()
                } else { // Output goes to the speaker or a Bluetooth earphone, show dialog to connect earphone
                    callback?.showAlertDialogToConnectEarphone(
                        audioRouteManager.isOutputToBluetoothEarphone(),
                        audioRouteManager.isInputOutputToWiredEarphone())
                    return false
                }
            } else if (!audioRouteManager.isOutputToSpeaker()) {
                callback?.showAlertDialogForRemoveHeadphone()
                return false
            }
        } ?: return false
        // Pending playback is cancelled before its task lists are rebuilt below.
        mManager?.cancelPending()
        mManager?.apply {
            val settingSize = testIndex
            val tempSpeechIds = pendingSpeechIds
            val tempArr = pendingTasks
            callback?.dismissExternalAudioDialog()
            CshLogger.d("SPEAKER_ACTIVITY", "startPlaying: mode: ${audioManager!!.mode}")
            increaseVolume()

            // The existing order is kept only if its size equals testIndex; otherwise a fresh
            // shuffle of 1..8 is used. With testIndex 3, [5, 2, 7] is reused, while [5, 2] gives
            // way to a shuffle whose first 3 entries are taken. A fresh list holds 8 entries, so
            // testIndex must not exceed 8.
            val numbers = if (tempArr.size == settingSize) tempArr.toMutableList() else mutableListOf()
            if (numbers.isEmpty()) {
                numbers.addAll(1..8)
                numbers.shuffle()
            }

            // numbers is a separate list, so clearing pendingTasks here keeps a reused order
            // intact.
            tempArr.clear()
            tempSpeechIds.clear()
            // A one-step test always uses item 1 and ignores the shuffle.
            if (settingSize == 1) {
                tempArr.add(1)
                tempSpeechIds.add(1)
            } else {
                for (i in 0 until settingSize) {
                    tempArr.add(numbers[i])
                    tempSpeechIds.add(numbers[i] as Int)
                }
            }
            // 650 ms when idle, 3000 ms in a call or on a headset.
            speakNext(if (!inCall && !headset) 650L else 3000L, initialTestIndex, initialSoundType)
        }
        return true
    }

    /***
     * Stops the current audio playback immediately.
     * This function can be used to halt the audio without waiting for it to complete.
     * It's useful in scenarios where the audio needs to be stopped instantly,
     * such as in response to user actions or system events.
     * @return Unit
     */
    fun stopAudioImmediately() {
        mManager?.cancelPending()
    }
}
