package retry

/** The posted end of a status send that kept failing (kind 3): the test gives up on it. */
class RetryAction(private val test: TestItemRetry, private val kind: Int) : Runnable {
    override fun run() {
        test.onRetriesExhausted()
    }
}
