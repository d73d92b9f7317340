package app.collector

import java.util.concurrent.atomic.AtomicReference

/** What ResultCollector kind 0 receives: the session data read back from the session preferences. */
typealias CollectedValue = SessionUpdate

/**
 * The session preferences as last read: their data, mapped into a SessionUpdate
 * (ResponseMappingCollector mapping 1), is stored here by ResultCollector kind 0 and readable from
 * any thread.
 */
class ValueHolder : CollectorSource {
    @JvmField
    val latest = AtomicReference<CollectedValue?>(null)
}
