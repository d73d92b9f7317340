package app.collector

import java.util.concurrent.atomic.AtomicReference

/** A value collected from a flow: whatever the flow emits (ResultCollector kind 0). */
typealias CollectedValue = Any

/**
 * Keeps the latest value a flow emitted (ResultCollector kind 0 stores each emission), readable
 * from any thread.
 */
class ValueHolder {
    @JvmField
    val latest = AtomicReference<CollectedValue?>(null)
}
