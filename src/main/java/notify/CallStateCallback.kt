package notify

import android.telecom.Call

/** Keeps the call status in step with each call's state. */
class CallStateCallback : Call.Callback() {
    override fun onStateChanged(call: Call, state: Int) {
        CallManager.refresh()
    }
}
