// Stand-in for Jetpack Compose (foundation.gestures): the scroll scope a scrolling logic hands its scroll
// block, under the name the code gives it.
package gestures

class ScrollScopeHolder(@JvmField val logic: ScrollLogic)
