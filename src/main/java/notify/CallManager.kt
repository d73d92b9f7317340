package notify

import android.os.Build
import android.telecom.Call

/** Reads call states and sums up the registry's calls as one status. */
object CallManager {
    /** The states of a call the device places. */
    @JvmField
    val outgoingStates: Set<Int> = setOf(Call.STATE_DIALING, Call.STATE_CONNECTING, Call.STATE_SELECT_PHONE_ACCOUNT)

    private var status: CallStatus = CallStatus.NO_CALL

    /** The call's Call.STATE_* value; from API 31 it is read from the call's details. */
    @JvmStatic
    fun getCallState(call: Call): Int =
        if (Build.VERSION.SDK_INT >= 31) call.details.state else @Suppress("DEPRECATION") call.state

    /** Sums up the registry's calls again; the current call is moved to one still held. */
    @JvmStatic
    fun refresh() {
        val calls = CallRegistry.calls.filter { getCallState(it) != Call.STATE_DISCONNECTED }
        if (CallRegistry.currentCall !in calls) {
            CallRegistry.currentCall = calls.lastOrNull()
        }
        val states = calls.map { getCallState(it) }
        status = when {
            states.isEmpty() -> CallStatus.NO_CALL
            Call.STATE_ACTIVE in states -> CallStatus.ACTIVE
            Call.STATE_RINGING in states -> CallStatus.RINGING
            states.any { it in outgoingStates } -> CallStatus.DIALING
            Call.STATE_HOLDING in states -> CallStatus.ON_HOLD
            else -> CallStatus.NO_CALL
        }
    }

    @JvmStatic
    fun getStatus(): CallStatus = status
}
