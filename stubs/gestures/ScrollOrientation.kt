// Stand-in for Jetpack Compose (foundation.gestures): Orientation, under the name the code gives it.
package gestures

enum class ScrollOrientation { Vertical, Horizontal }
