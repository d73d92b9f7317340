// Stand-in for Jetpack Compose (foundation.gestures): the mouse-wheel scrolling's threshold, under the name
// the code gives it.
package gestures

object WheelScrollMath {
    /** A delta under half a pixel is too small to scroll. */
    @JvmStatic
    fun isLowDelta(delta: Float): Boolean = Math.abs(delta) < 0.5f
}
