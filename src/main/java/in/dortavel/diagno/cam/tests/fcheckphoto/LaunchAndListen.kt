package `in`.dortavel.diagno.cam.tests.fcheckphoto

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Launches [block] in this scope and hands each value of the flow it returns to [result] as a
 * success; a failure of the call or of the flow reaches [result] once, as a failure. [loader] is
 * told true when the work starts and false when it ends. Cancelling the returned job stops the
 * listening without a result.
 */
fun <T> CoroutineScope.launAndListen(
    block: suspend () -> Flow<T>?,
    result: (Result<T>) -> Unit,
    loader: (Boolean) -> Unit = {}
): Job = launch {
    loader(true)
    try {
        block()?.collect { result(Result.success(it)) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        result(Result.failure(e))
    } finally {
        loader(false)
    }
}
