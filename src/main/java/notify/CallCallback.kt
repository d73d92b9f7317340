package notify

import android.telecom.Call
import `in`.dortavel.diagno.sensors.ui.services.CallService

/** Shows the call notification again when a call of the service changes state, while any call remains. */
class CallCallback(private val service: CallService) : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        CallManager.refresh()
        if (CallManager.getStatus() != CallStatus.NO_CALL) {
            service.notifierLazy.value.showCallNotification(false)
        }
    }
}
