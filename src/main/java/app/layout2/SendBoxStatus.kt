package app.layout2

import app.calibration.multitouch.MultitouchFragment
import `in`.dortavel.diagno.rest.api.BoxEventData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import n0.EventCollector

suspend fun MultitouchFragment.sendBoxStatus(
    boxId: String?,
    testName: String,
    model: BoxEventData
) {
    // A null boxId returns at once, so nothing is sent or collected.
    val boxIdFinal = boxId ?: return
    repository?.sendBoxStatus(
        boxIdFinal,
        testName,
        "box_multitouch",
        model
    )?.collect(EventCollector(10, this, testName))
}

/**
 * The send as the block Java callers launch: the box id, the fragment that sends, the test name
 * and its data; the completion is the coroutine's own, so it is not kept.
 */
class SendBoxStatus(
    private val boxId: String?,
    private val fragment: MultitouchFragment,
    private val testName: String,
    private val model: BoxEventData,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.sendBoxStatus(boxId, testName, model)
}
