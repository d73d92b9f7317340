/*
 * Reports the duration of an infinite transition as the longer of its slowest single iteration and
 * a duration supplied by the caller.
 */
package animation.clock

import Z.E_2
import Z.S_2
import app.ui.transition.TransitionHost
import kotlin.math.max

internal class InfiniteTransitionClock(
    private val transitionHost: TransitionHost,
    private val durationProvider: () -> Long
) : DurationClock {

    /**
     * Takes the largest value of m() plus o() over the host's animations and scales it to
     * nanoseconds. With no animations the result is 0.
     */
    fun getMaxIterationDurationMillis(): Long {
        val maxIterationNanos = transitionHost.transition.animations.toList().maxOfOrNull {
            @Suppress("UNCHECKED_CAST")
            val animation = it.B as E_2<Any?>
            val repeatMode = S_2.Restart
            @Suppress("DEPRECATION_ERROR")
            when (
                val vectorizedAnimation = animation.a.a(it.z)
            ) {
                else -> (vectorizedAnimation.m().toLong() + vectorizedAnimation.o()) * 1_000_000L
            }
        } ?: 0L
        // nanoseconds rounded up to whole milliseconds
        return (maxIterationNanos + 999_999) / 1_000_000
    }

    /**
     * For example, a 250 ms iteration and a provider value of 400 give 400.
     */
    override fun getDurationMillis() =
        max(getMaxIterationDurationMillis(), durationProvider())
}
