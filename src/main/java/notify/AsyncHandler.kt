package notify

/** Reads and ends the call on screen. */
object AsyncHandler {
    @JvmStatic
    fun callState(): Int? = CallStatusTracker.getCallState()

    /** Ends the call on screen, or refuses it while it still rings. */
    @JvmStatic
    fun disconnectCall() {
        CallRegistry.currentCall?.disconnect()
    }
}
