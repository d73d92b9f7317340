// Stand-in for Jetpack Compose (foundation.gestures): the animation a mouse-wheel scroll runs in the
// scrolling logic's scope, under the name the code gives it. No frames here: each target is scrolled at
// once (deltaScale and speedLimit would only pace the frames), then the next queued delta, if one comes
// within WAIT_MILLIS, becomes the new target.
package gestures

import animation.AnimationStates
import app.diagnostic.multimedia.MultimediaTestController
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class WheelScrollAnimation(
    private val target: Ref.FloatRef,
    private val animationState: Ref.ObjectRef<Any?>,
    private val sum: Ref.ObjectRef<WheelScrollDelta>,
    private val deltaScale: Float,
    private val controller: MultimediaTestController,
    private val speedLimit: Float,
    private val logic: ScrollLogic,
    completion: Continuation<*>?,
) {
    suspend fun invoke(scope: ScrollScopeHolder) {
        do {
            val state = animationState.element as AnimationStates
            val step = target.element - state.value
            if (!WheelScrollMath.isLowDelta(step)) {
                val consumed = MultimediaTestController.scrollByDelta(controller, scope, step)
                state.value += consumed
                // What the scrollable could not take means it reached its end: the scroll stops there.
                if (!WheelScrollMath.isLowDelta(step - consumed)) return
            }
        } while (MultimediaTestController.receiveNextScroll(controller, sum, target, logic, animationState, WAIT_MILLIS))
    }

    private companion object {
        const val WAIT_MILLIS = 50L
    }
}
