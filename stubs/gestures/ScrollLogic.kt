// Stand-in for Jetpack Compose (foundation.gestures): the scrolling logic of a scrollable node, under the
// name the code gives it. It turns a delta on its axis into an offset and back, reverses both where the
// node scrolls reversed, and hands each scroll to the scrollable's consumer. No nested scrolling, no
// overscroll.
package gestures

import common.PackedPairs

class ScrollLogic(
    @JvmField val orientation: ScrollOrientation,
    @JvmField val reverseDirection: Boolean,
    /** The scrollable's consumer: takes a delta on the axis and returns the part it consumed. */
    private val consumeDelta: (Float) -> Float,
) {
    @JvmField
    val nestedScope = ScrollScopeHolder(this)

    fun floatToOffset(value: Float): Long =
        if (orientation == ScrollOrientation.Horizontal) PackedPairs.pack(value, 0.0f) else PackedPairs.pack(0.0f, value)

    /** An offset packs x in its high 32 bits and y in its low 32 bits. */
    fun offsetToFloat(offset: Long): Float =
        Float.fromBits((if (orientation == ScrollOrientation.Horizontal) offset shr 32 else offset).toInt())

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun reverseOffsetIfNeeded(offset: Long): Long =
        if (reverseDirection) {
            PackedPairs.pack(-Float.fromBits((offset shr 32).toInt()), -Float.fromBits(offset.toInt()))
        } else {
            offset
        }

    /** Runs the animation in this logic's scroll scope and returns when it ends. */
    suspend fun scroll(animation: WheelScrollAnimation) {
        animation.invoke(nestedScope)
    }

    companion object {
        /**
         * Scrolls the logic by the offset and returns the consumed part as an offset. The scope and the
         * source (1 is user input) matter only to nested scrolling, which this stand-in has not.
         */
        @JvmStatic
        fun performScroll(logic: ScrollLogic, scope: ScrollScopeHolder, offset: Long, source: Int): Long =
            logic.floatToOffset(logic.consumeDelta(logic.offsetToFloat(offset)))
    }
}
