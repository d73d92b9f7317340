/*
 * Provides a list node that also acts as a job state, so a job with a single handler can store the
 * node itself as its state. A job with more handlers stores a list, and the node is linked into
 * that list. dispose detaches the node in either case using compare-and-set loops.
 */
package jobs

import app.coroutine.LockFreeLinkedListNode
import app.coroutine.Removed

internal abstract class JobNode : LockFreeLinkedListNode(), JobState, Incomplete, Function1<Throwable?, Unit> {

    final override val isActive: Boolean get() = true

    final override val list: NodeList? get() = null

    /**
     * Must be assigned before dispose, parent or toString run, since reading it earlier throws.
     */
    lateinit var job: Job2

    final override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.state
            if (state !is JobNode) {
                // the node sits in the job's list: mark it removed and unlink it
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = this.next
                        // A Removed successor means this node is already deleted, so nothing is
                        // left to do.
                        if (next is Removed) {
                            next.ref
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.removedRefUpdater
                        // The Removed wrapper is cached on the successor, so later removals reuse
                        // it instead of allocating.
                        var removed = removedRefUpdater.get(next) as Removed?
                        if (removed == null) {
                            removed = Removed(next)
                            removedRefUpdater.lazySet(next, removed)
                        }
                        do {
                            val nextUpdater = LockFreeLinkedListNode.nextUpdater
                            // Swapping next for the wrapper deletes this node logically, and
                            // correctPrev then repairs the back link. A failed swap retries while
                            // next is unchanged, otherwise next is read again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                next.correctPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // Another node is the job's state, so this one holds no place to clear.
            if (state !== this) {
                return
            }
            // the job's state is this single node: reset it to the empty active state
            val stateUpdater = Job2.stateUpdater
            val empty = EMPTY_ACTIVE
            // If the state changes before the swap succeeds, the outer loop reads it again and
            // decides anew.
            do {
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    open val parent: Job get() = job

    final override fun toString(): String = "${javaClass.simpleName}@$hexAddress[job@${job.hexAddress}]"

    abstract fun onCancelled(cause: Throwable?)
}
