/*
 * Lets a coroutine wait for a lifecycle to reach STARTED. It returns at once if already there;
 * otherwise it hands its continuation to an added LifecycleStateObserver and removes it whether
 * the wait resumes, is cancelled or fails.
 */
package image.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleUtils {
    /**
     * Suspends until [lifecycle] is at least in [Lifecycle.State.STARTED].
     */
    @JvmStatic
    suspend fun awaitStarted(lifecycle: Lifecycle) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        var observer: LifecycleObserver? = null

        try {
            suspendCancellableCoroutine { continuation ->
                val lifecycleObserver = LifecycleStateObserver(continuation)
                observer = lifecycleObserver
                lifecycle.addObserver(lifecycleObserver)
            }
        } finally {
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
