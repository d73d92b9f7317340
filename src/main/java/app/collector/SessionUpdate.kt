package app.collector

/** The session data read back from the session preferences: the stored session id, if any. */
data class SessionUpdate(val sessionId: String?)
