/*
 * Receives telecom call events and keeps the shared CallRegistry list and current call in step
 * with them. It also chooses between showing only a notification and bringing DialerActivity to
 * the front. Each added call gets its own CallStateCallback, kept in stateCallbacks so
 * onCallRemoved can unregister the same object, plus the one callCallback shared by all calls.
 * Audio route changes are converted and passed to every registry listener, and the call
 * notification is cancelled when no call remains or the service is destroyed.
 */
package `in`.dortavel.diagno.sensors.ui.services

import android.app.KeyguardManager
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService

import notify.CallAudioRoute
import notify.CallCallback
import notify.CallManager
import app.notify.CallNotifier
import notify.CallRegistry
import notify.CallStateCallback
import notify.CallStatus

import `in`.dortavel.diagno.sensors.ui.DialerActivity

class CallService : InCallService() {

  companion object {
    const val NO_FLAGS = 0
  }

  /**
   * The notifier is created on first use, so none exists until a call event needs it.
   */
  val notifierLazy = lazy { CallNotifier(this) }

  val callCallback = CallCallback(this)

  private val stateCallbacks = mutableMapOf<Call, CallStateCallback>()

  /**
   * Example: an incoming call on an unlocked, interactive screen only posts a notification. An
   * outgoing call, a locked device or a non-interactive screen posts it with the fcheck action
   * disabled and opens DialerActivity.
   */
  override fun onCallAdded(call: Call) {
    super.onCallAdded(call)
    CallRegistry.currentCall = call
    CallRegistry.calls.add(call)
    CallRegistry.listeners.forEach { it.onCallAdded(call) }
    val stateCallback = CallStateCallback()
    stateCallbacks[call] = stateCallback
    call.registerCallback(stateCallback)
    call.registerCallback(callCallback)
    val isDeviceLocked = (getSystemService(KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked
    val isInteractive = (getSystemService(POWER_SERVICE) as PowerManager).isInteractive
    if (isInteractive) {
      val isOutgoing = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        call.details.callDirection == Call.Details.DIRECTION_OUTGOING
      } else {
        // Before Android 10 the direction is inferred from the call state instead.
        CallManager.getCallState(call) in CallManager.outgoingStates
      }
      // Incoming call on an unlocked, active screen: only show the notification
      if (!isOutgoing && !isDeviceLocked) {
        notifierLazy.value.showCallNotification(disableFcheckAction = false)
        return
      }
    }
    try {
      notifierLazy.value.showCallNotification(disableFcheckAction = true)

      val sIntent = Intent(this, DialerActivity::class.java)
      sIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

      startActivity(sIntent)
    } catch (e: Exception) {
      // If opening the activity fails, the notification is posted again with the action enabled.
      notifierLazy.value.showCallNotification(disableFcheckAction = false)
    }
  }

  override fun onCallAudioStateChanged(callAudioState: CallAudioState?) {
    super.onCallAudioStateChanged(callAudioState)
    // Routes that getCallAudioRouteForCallAudio cannot convert reach no listener.
    callAudioState?.let { notNullCallAudioState ->
      CallAudioRoute.getCallAudioRouteForCallAudio(
        notNullCallAudioState.route
      )?.let { callAudioRoute ->
        CallRegistry.listeners.forEach {
          it.onAudioRouteChanged(callAudioRoute)
        }
      }
    }
  }

  override fun onCallRemoved(call: Call) {
    super.onCallRemoved(call)
    call.unregisterCallback(callCallback)
    stateCallbacks.remove(call)?.let { call.unregisterCallback(it) }
    // This is checked before the call leaves the list, so the dialer is reopened only when the
    // removed call was the current one and other calls remain.
    val wasCurrentCall = call == CallRegistry.currentCall
    CallRegistry.calls.remove(call)
    CallManager.refresh()
    when (CallManager.getStatus()) {
      CallStatus.NO_CALL -> {
        notifierLazy.value.notificationManager.cancel(
          42
        )
      }

      else -> {
        notifierLazy.value.showCallNotification(disableFcheckAction = false)
        if (wasCurrentCall) {
          val sIntent = Intent(this, DialerActivity::class.java)
          sIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

          startActivity(sIntent)
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    notifierLazy.value.notificationManager.cancel(42)
  }

}
