/*
 * Calls onFinished after a one-second delay. When checkProgress is set, it instead calls
 * onFinished only if progress has already reached 1.0.
 */
package splash

import app.animation.AnimationState
import kotlinx.coroutines.delay

internal suspend fun SplashDelay(
    checkProgress: Boolean,
    onFinished: () -> Unit,
    animatable: AnimationState
) {
    if (!checkProgress) {
        delay(1000L)
        onFinished()
    } else if (animatable.getProgress() >= 1.0f) {
        onFinished()
    }
}
