/*
 * Runs the blocking load of a request while holding one permit of lock. The permit is released in
 * finally, even on failure or cancellation.
 */
package semaphore

import app.image.ImageRequest
import coil.decode.DecodeResult
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

class SemaphoreGuard(
    val semaphore: ImageSource,
    val dispatcher: ImageRequest,
    val lock: Semaphore,
) {

    suspend fun withPermit(): DecodeResult {
        // Suspends until a permit is free.
        lock.acquire()
        try {
            // the blocking work runs interruptibly while a permit is held
            return runInterruptible {
                semaphore.load(dispatcher)
            }
        } finally {
            lock.release()
        }
    }


}
