// Stand-in for Jetpack Compose (foundation.text): TextDragObserver under its minified name; a(start) is
// onStart, onDrag gets each move as a packed offset delta.
package n0

interface r0_2 {
    fun a(startPoint: Long)

    fun onDrag(delta: Long)

    fun onStop()

    fun onCancel()
}
