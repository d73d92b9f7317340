// Stand-in for Jetpack Compose (lottie-compose): LottieAnimatable.resetToBeginning under the name the
// splash screen gives it: an animatable (M3.h_2) is put back on its first frame of its first iteration.
package app.animation

object AnimationUtils {
    suspend fun awaitStart(animatable: AnimationState) {
        val lottie = animatable as? M3.h_2 ?: return
        lottie.z.value = 1
        lottie.progress = if (lottie.speed < 0f) 1f else 0f
    }
}
