package latest

import kotlinx.coroutines.CancellationException

/**
 * Cancels the block still running for an earlier value when a newer value arrives, so only the
 * latest value's block runs on.
 */
class NewValueCancellation : CancellationException("Child of the scoped flow was cancelled")
