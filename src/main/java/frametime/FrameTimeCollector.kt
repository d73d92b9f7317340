package frametime

import clock.awaitFrameEnd
import emitter.awaitFrame
import app.gesture.PointerEventPass
import app.gesture.GestureState
import timing.FrameTime

/**
 * Builds a gesture handler that consumes the first sample, reports its time
 * and then consumes the matching end sample, if there is one.
 */
fun FrameTimeCollector(
    frameTimeConsumer: (FrameTime) -> Unit
): suspend GestureState.() -> Unit = {
    val sample = awaitFrame()
    sample.consume()
    frameTimeConsumer(sample.time)
    awaitFrameEnd(PointerEventPass.Main)?.consume()
}
