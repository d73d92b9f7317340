package sync.singleflight

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun <T, R> CoroutineScope.runAtomicBlock(
    block: CoroutineScope.() -> T,
    token: AtomicReference<Inflight<*>?>,
    cancellationBlock: suspend (T) -> R
): R {

    val newInflight = Inflight(
        job = coroutineContext.job,
        value = block()
    )

    // The atomic swap registers this call as the latest; the entry it replaces is cancelled below.
    val oldInflight = token.getAndSet(newInflight)

    // Cancel the old one if it exists
    if (oldInflight != null) {
        oldInflight.job.apply {
            cancel()
            // Waits until the replaced job has finished before our block runs.
            join()
        }
    }

    return try {
        cancellationBlock(newInflight.value)
    } finally {
        // Clears the token only while it still holds our own entry.
        while (!token.compareAndSet(newInflight, null)) {
            // If we fail to remove our own job, it means someone else already started
            // their new job. We should stop trying to remove it.
            if (token.get() !== newInflight) {
                break
            }
        }
    }
}
