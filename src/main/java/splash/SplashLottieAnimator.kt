/*
 * Only when animation is requested and the composition holds a value, waits for the animation
 * state to start, then passes that state and the composition to AppLog.animate.
 */
package splash

import app.animation.AnimationState
import app.animation.AnimationUtils
import animation.CompositionResult
import app.log.AppLog

internal suspend fun SplashLottieAnimator(
    shouldAnimate: Boolean,
    animatable: AnimationState,
    compositionState: CompositionResult
) {
    if (shouldAnimate && compositionState.value != null) {
        AnimationUtils.awaitStart(animatable)
        AppLog.animate(
            animatable,
            compositionState.value
        )
    }
}
