package retry

/**
 * A test that sends its status and reads it back, retrying a failed send (StateCollector kind 20):
 * up to five resends two seconds apart, then RetryAction gives up; a sent status resets the count
 * and reads the status.
 */
interface TestItemRetry {
    /** Consecutive failed sends of the current status. */
    var attempts: Int

    /** Sends the status again with its parameters (DiagnoActionHandler kind 16). */
    fun sendStatus(status: String, params: Map<*, *>?)

    /** Reads the status back after a successful send. */
    fun fetchStatus()

    /** Called once the resends are used up. */
    fun onRetriesExhausted()
}
