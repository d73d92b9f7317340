/*
 * Builds coroutine channels directly from the library's internal BufferedChannel and
 * ConflatedBufferedChannel classes, which the file-level suppression lets this code reference. It
 * also offers an awaitClose variant that runs a cleanup block once a producer's channel closes.
 * createChannel turns a capacity code and an overflow policy into one concrete channel.
 * awaitClose2 must be called from inside the same producer coroutine whose scope it is given.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.awaitable

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

abstract class ChannelFactory {
    companion object {
        // Special capacities: -2 default-sized buffer, -1 conflated, 0 no buffer, Int.MAX_VALUE unbounded
        fun createChannel(capacity: Int = 0, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Channel<Any?> {
            return when (capacity) {
                -2 -> when {
                    // With the default-sized code and SUSPEND, the library's default buffer size
                    // is used; any drop policy instead gets a one-slot buffer that applies that
                    // policy.
                    onBufferOverflow == BufferOverflow.SUSPEND -> BufferedChannel<Any?>(
                        Channel.CHANNEL_DEFAULT_CAPACITY
                    )
                    else -> ConflatedBufferedChannel<Any?>(1, onBufferOverflow)
                }
                -1 -> when {
                    // Conflated means one slot with DROP_OLDEST, so each send replaces a value not
                    // yet received; any other policy is rejected rather than silently ignored.
                    onBufferOverflow == BufferOverflow.SUSPEND -> ConflatedBufferedChannel<Any?>(
                        1, BufferOverflow.DROP_OLDEST
                    )
                    else -> throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                }
                0 -> when {
                    // Zero with SUSPEND is a rendezvous channel; a rendezvous cannot drop
                    // anything, so a drop policy turns it into a one-slot dropping buffer.
                    onBufferOverflow == BufferOverflow.SUSPEND -> BufferedChannel<Any?>(0)
                    else -> ConflatedBufferedChannel<Any?>(1, onBufferOverflow)
                }
                // The overflow policy is ignored here because an unbounded buffer never fills.
                Int.MAX_VALUE -> BufferedChannel<Any?>(Int.MAX_VALUE)
                else -> {
                    when (onBufferOverflow) {
                        // For example, capacity 5 with DROP_LATEST gives a five-slot buffer that
                        // discards new sends while full; negative codes other than -1 and -2 also
                        // land in this branch.
                        BufferOverflow.SUSPEND -> BufferedChannel<Any?>(capacity)
                        else -> ConflatedBufferedChannel<Any?>(capacity, onBufferOverflow)
                    }
                }
            }
        }

        suspend fun awaitClose2(awaitableScope: ProducerScope<*>, block: () -> Unit) {
            // Explicitly check the context's job
            val context = currentCoroutineContext()
            // Passes only when the current coroutine's Job is the very object passed in as the
            // producer scope, which holds inside that producer's own coroutine.
            if (context[Job] !== awaitableScope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // Suspends until the channel closes and its close handler resumes the
                // continuation; cancelling the caller instead throws into the catch below.
                suspendCancellableCoroutine<Unit> { cont ->
                    awaitableScope.invokeOnClose {
                        cont.resume(Unit)
                    }
                }
            } catch (e: Throwable) {
                // The cleanup block runs on both paths: here before the failure is rethrown, and
                // below after a normal close.
                block()
                throw e
            }
            block()
        }
    }
}
