package sync.singleflight

import kotlinx.coroutines.Job

/**
 * The call now running under a token: its job, so a newer call can cancel it, and the value its
 * block made.
 */
internal class Inflight<T>(val job: Job, val value: T)
