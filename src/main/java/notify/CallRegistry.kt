package notify

import android.telecom.Call

/** The calls that the in-call service holds, the one on screen, and who hears of them. */
object CallRegistry {
    /** Hears of calls added by the in-call service and of audio route changes. */
    interface Listener {
        fun onCallAdded(call: Call) {}
        fun onAudioRouteChanged(route: CallAudioRoute) {}
    }

    @JvmField
    var currentCall: Call? = null

    @JvmField
    val calls: MutableList<Call> = mutableListOf()

    @JvmField
    val listeners: MutableList<Listener> = mutableListOf()
}
