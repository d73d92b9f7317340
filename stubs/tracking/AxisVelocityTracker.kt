// Stand-in for Jetpack Compose (ui.input.pointer.util): the one-axis velocity tracker for differential data
// (each sample is a move, not a position), under the name the code gives it.
package tracking

class AxisVelocityTracker {
    private val deltas = FloatArray(CAPACITY)
    private val times = LongArray(CAPACITY)
    private var count = 0
    private var newest = -1

    fun addDataPoint(delta: Float, timeMillis: Long) {
        newest = (newest + 1) % CAPACITY
        deltas[newest] = delta
        times[newest] = timeMillis
        if (count < CAPACITY) count++
    }

    /**
     * Pixels per second over the samples of the last HORIZON_MILLIS, limited to +-maxVelocity. The oldest
     * of them only marks the start; fewer than two samples, or no time between them, give 0.
     */
    fun calculateVelocity(maxVelocity: Float): Float {
        if (count < 2) return 0.0f
        val latest = times[newest]
        var moved = 0.0f
        var start = latest
        var index = newest
        for (i in 0 until count) {
            if (latest - times[index] > HORIZON_MILLIS) break
            if (i > 0) moved += deltas[(index + 1) % CAPACITY]
            start = times[index]
            index = (index - 1 + CAPACITY) % CAPACITY
        }
        if (latest == start) return 0.0f
        return (moved * 1000.0f / (latest - start)).coerceIn(-maxVelocity, maxVelocity)
    }

    private companion object {
        const val CAPACITY = 20
        const val HORIZON_MILLIS = 100L
    }
}
