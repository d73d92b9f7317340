/*
 * Runs a suspend block with initialValue as its receiver under a MutatorMutex. It registers a
 * MutatorScope built from the priority and the caller's Job, holds mutexLock while the block runs,
 * and on exit clears activeMutex only if that slot still holds its own scope.
 */
package app.overscroll

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class MutateLambda<R, T> (
    private val priority: MutatePriority,
    private val mutex: MutatorMutex,
    private val block: suspend R.() -> T,
    private val initialValue: R
 ) {
    suspend fun invoke(scope: CoroutineScope): T {
        // The caller's scope must carry a Job; without one, the !! throws before anything is
        // registered.
        val currentJob = scope.coroutineContext[Job]!!
        val mutatorScope = MutatorScope(priority, currentJob)
        mutex.startMutate(mutatorScope)
        return mutex.mutexLock.withLock {
            try {
                block.invoke(initialValue)
            } finally {
                // This cleanup runs even when the block throws. The swap to null succeeds only
                // while activeMutex still holds this scope.
                var result: MutatorScope? = null
                do {
                    if (mutex.activeMutex.compareAndSet(mutatorScope, result)) {
                        break
                    } else if (mutex.activeMutex.get() !== mutatorScope) {
                        // Another mutator has taken over; leave it in place
                        break
                    }
                } while (true)
            }
        }
    }
 }
