package app.flow

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda, run with a [CoroutineScope] receiver, that returns [block] applied to [value].
 */
fun SuspendBlock(block: suspend (Any?) -> Any?, value: Any?): suspend CoroutineScope.() -> Any? = {
    block(value)
}
