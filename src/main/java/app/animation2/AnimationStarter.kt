package app.animation2

import M3.h_2
import M3.l_2
import T4.f_2
import X0.d_2

class AnimationStarter(
    private val waitForValue: Boolean,
    private val lottieView: h_2,
    private val animationState: l_2
) {
    suspend operator fun invoke() {
        // Does nothing unless waitForValue is set and the state already holds a value.
        if (waitForValue) {
            if (animationState.value != null) {
                d_2.H(lottieView)
                val value = animationState.value
                f_2.h(lottieView, value, 0.0f, 0.0f)
            }
        }
    }
}
