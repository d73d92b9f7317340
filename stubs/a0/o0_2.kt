// Stand-in for Jetpack Compose (foundation): MutatorMutex.mutate's body under its minified name. It runs block
// under mutex; as with MutatorMutex, a newer call cancels the one still running under the same mutex.
package a0

import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.coroutineContext

class o0_2(private val mutex: Any?, private val block: suspend () -> Unit, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key: Any = mutex ?: this
        val job = coroutineContext[Job]
        val previous = synchronized(running) { running.put(key, job) }
        previous?.cancel()
        try {
            val lock = mutex as? Mutex
            if (lock != null) lock.withLock { block() } else block()
        } finally {
            synchronized(running) {
                if (running[key] === job) running.remove(key)
            }
        }
    }

    private companion object {
        val running = WeakHashMap<Any, Job?>()
    }
}
