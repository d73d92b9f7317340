package notify

/** Where the calls stand as a whole. */
enum class CallStatus {
    NO_CALL,
    RINGING,
    DIALING,
    ACTIVE,
    ON_HOLD,
}
