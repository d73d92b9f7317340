// Stand-in for Jetpack Compose (lottie-compose): the body of LottieAnimatable.animate under its minified name.
// It sets the animatable's composition, iteration, speed and progress and plays: the stand-in draws no frames,
// so a finite animation ends at once on its last frame, and one that repeats forever plays until cancelled.
package M3

import kotlinx.coroutines.awaitCancellation

class d_2(
    private val animatable: h_2,
    private val iteration: Int,
    private val iterations: Int,
    private val reverseOnRepeat: Boolean,
    private val speed: Float,
    private val composition: Any?,
    private val initialProgress: Float,
    private val continueFromPreviousAnimation: Boolean,
    private val useCompositionFrameRate: Boolean,
    private val cancellationBehavior: Int,
    completion: Any?
) : suspend () -> Unit {
    override suspend fun invoke() {
        animatable.composition = composition
        animatable.iterations = iterations
        animatable.speed = speed
        animatable.A.value = reverseOnRepeat
        animatable.z.value = iteration
        animatable.progress = initialProgress
        if (composition == null) {
            return
        }
        animatable.isPlaying = true
        try {
            if (iterations == Int.MAX_VALUE) {
                awaitCancellation()
            }
            animatable.z.value = iterations
            // A reversed last pass, or a negative speed, ends at the start.
            val endsReversed = reverseOnRepeat && iterations % 2 == 0
            animatable.progress = if ((speed < 0f) != endsReversed) 0f else 1f
        } finally {
            animatable.isPlaying = false
        }
    }
}
