// Stand-in for Jetpack Compose (ui.input.pointer): PointerInputChange under the name the code uses. position packs x's
// float bits in the upper 32 bits and y's in the lower 32; type 1 is touch, 2 mouse, 3 stylus, 4 eraser.
package app.gesture

class GestureChange(
    val id: Long,
    val time: Long,
    val position: Long,
    val pressed: Boolean,
    val type: Int
) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}
