/*
 * Prefetches for a gesture, using the event's timestamp as the id. Returns early when disabled or
 * when no recorder is set.
 */
package app.overscroll

import app.compose.gesture.GestureSnapshot
import geometry.TimestampedEvent
import kotlinx.coroutines.coroutineScope

internal suspend fun LineTo.prefetchSuspend(event: GestureSnapshot, sid: TimestampedEvent) {
    val id = sid.timestamp
    if (!isEnabled) return
    val key = recorder ?: return
    coroutineScope { prefetch(event, id, key) }
}
