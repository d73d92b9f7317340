// Stand-in for Jetpack Compose (foundation.gestures): the scrollable modifier node a wheel scroll flings,
// under the name the code gives it.
package gestures

import kotlinx.coroutines.CoroutineScope

interface ScrollableNode {
    /** The node's owner; the fling runs in its coroutine scope. */
    val owner: Owner

    /** Flings with the velocity, x in the high 32 bits and y in the low 32 bits (pixels per second). */
    suspend fun fling(velocity: Long)

    interface Owner {
        fun scope(): CoroutineScope
    }
}
