// Stand-in for Jetpack Compose (ui.input.pointer): PointerEvent under the name the code uses.
package app.gesture

class GestureEvent(val changes: List<GestureChange>)
