// Stand-in for Jetpack Compose (ui.input.pointer): AwaitPointerEventScope under the name the code uses: the size of the
// node it runs on (owner.packedSize, width in the upper 32 bits, height in the lower), its pointer
// events, and the view configuration (touchSlop() the long-press time in ms, maxDistance() the
// touch slop in px).
package app.gesture

interface GestureState {
    interface Owner {
        val packedSize: Long
    }

    interface ViewConfig {
        fun touchSlop(): Long
        fun maxDistance(): Float
    }

    val owner: Owner

    suspend fun awaitPointerEvent(pass: PointerEventPass): GestureEvent

    fun viewConfiguration(): ViewConfig
}
