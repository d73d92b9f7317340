/*
 * Holds one process-wide expression executor, set through registerExecutor; a later registration
 * replaces the earlier one, and reading before any registration logs an error and returns null.
 */
package `in`.dortavel.diagno.core.eval

import androidx.annotation.Keep
import `in`.dortavel.diagno.core.utils.log.CshLogger

@Keep
object EvalManager {
    private const val TAG = "EvalManager"

    /**
     * Volatile, so a registration made on one thread is seen by readers on others.
     */
    @Volatile
    private var _executor: AbsExpExecutor? = null

    val executor: AbsExpExecutor?
        get() {
            val executor = _executor
            if (executor == null) {
                CshLogger.e(TAG, "Executor is not registered")
            }
            return executor
        }

    fun registerExecutor(executor: AbsExpExecutor) {
        _executor = executor
    }
}
