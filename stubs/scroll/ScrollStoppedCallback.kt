// Stand-in for Jetpack Compose (foundation.gestures): the callback a scrollable node gives its mouse-wheel
// scrolling for when a scroll stops, under the name the code gives it; it holds the node to fling.
package scroll

class ScrollStoppedCallback(@JvmField val node: Any?)
