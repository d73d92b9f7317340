// Stand-in for Jetpack Compose (ui.input.pointer.util): VelocityTracker, one tracker per axis, under the
// name the code gives it.
package tracking

/** defaults is the compiler's mask of the arguments left at their defaults: both axes track differential data. */
class VelocityTrackerPair(defaults: Int) {
    @JvmField
    val horizontal = AxisVelocityTracker()
    @JvmField
    val vertical = AxisVelocityTracker()
}
