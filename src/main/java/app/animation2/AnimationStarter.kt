/*
 * Coroutine block that acts only when waitForValue is set and animationState holds a non-null
 * value: it calls d_2.H with lottieView, then f_2.h with lottieView, that value and both floats at
 * zero. In every other case it returns without doing anything.
 */
package app.animation2

import M3.h_2
import M3.l_2
import T4.f_2
import X0.d_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnimationStarter(
    private val waitForValue: Boolean,
    private val lottieView: h_2,
    private val animationState: l_2
) : suspend (CoroutineScope) -> Unit {

    /** The form the Lottie composable starts it in as a LaunchedEffect block: no continuation yet. */
    constructor(waitForValue: Boolean, lottieView: h_2, animationState: l_2, completion: Continuation<*>?) :
        this(waitForValue, lottieView, animationState)

    /**
     * The coroutine scope is ignored, so this behaves the same as calling invoke() with no
     * argument.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        if (waitForValue) {
            if (animationState.value != null) {
                d_2.H(lottieView)
                val value = animationState.value
                f_2.h(lottieView, value, 0.0f, 0.0f)
            }
        }
    }
}
