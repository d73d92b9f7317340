package notify

/** The state of the call on screen, for the screens outside the in-call service. */
object CallStatusTracker {
    /** The current call's Call.STATE_* value, or null without a call. */
    @JvmStatic
    fun getCallState(): Int? = CallRegistry.currentCall?.let { CallManager.getCallState(it) }

    /** Forgets the call on screen, once a test is done with it. */
    @JvmStatic
    fun reset() {
        CallRegistry.currentCall = null
    }
}
