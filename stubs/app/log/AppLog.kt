// Stand-in for Jetpack Compose (lottie-compose): the LottieAnimatable.animate(composition) extension
// under the name the splash screen gives it; it plays the composition once through M3.d_2.
package app.log

import app.animation.AnimationState

object AppLog {
    suspend fun animate(animatable: AnimationState, composition: Any?) {
        val lottie = animatable as? M3.h_2 ?: return
        M3.d_2(lottie, 1, 1, false, 1f, composition, lottie.progress, false, false, 0, null).invoke()
    }
}
