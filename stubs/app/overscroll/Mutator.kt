// Stand-in for Jetpack Compose (foundation.MutatorMutex and its mutator), under the names this
// app's code gives them: one mutator at a time holds the lock; a new one of equal or higher
// priority cancels the job of the one running.
package app.overscroll

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

typealias MutatePriority = a0.m0_2

class MutatorScope(val priority: MutatePriority, val job: Job) {
    fun canInterrupt(other: MutatorScope): Boolean = priority >= other.priority

    fun cancel() = job.cancel(MutationInterruptedException())
}

class MutationInterruptedException : java.util.concurrent.CancellationException("Mutation interrupted")

class MutatorMutex {
    val activeMutex = AtomicReference<MutatorScope?>(null)
    val mutexLock = Mutex()

    /** Makes [mutator] the active one, cancelling the one running; throws if that one outranks it. */
    fun startMutate(mutator: MutatorScope) {
        while (true) {
            val old = activeMutex.get()
            if (old == null || mutator.canInterrupt(old)) {
                if (activeMutex.compareAndSet(old, mutator)) {
                    old?.cancel()
                    return
                }
            } else {
                throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
            }
        }
    }
}
