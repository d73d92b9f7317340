/*
 * The observer is registered on a lifecycle while a coroutine waits, and onStart resumes that
 * coroutine with Unit.
 */
package image.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a waiting coroutine once the lifecycle reaches STARTED.
 */
class LifecycleStateObserver(private val continuation: CancellableContinuation<Unit>) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // After the first resume, or after cancellation, isActive is false, so a later onStart
        // skips the resume instead of resuming twice.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
