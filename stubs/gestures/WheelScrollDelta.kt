// Stand-in for Jetpack Compose (foundation.gestures): one mouse-wheel scroll delta, under the name the code
// gives it. value packs the x delta in its high 32 bits and the y delta in its low 32 bits.
package gestures

import common.PackedPairs

class WheelScrollDelta(
    @JvmField val shouldApplyImmediately: Boolean,
    @JvmField val value: Long,
    @JvmField val timeMillis: Long,
) {
    /** The sum of both deltas, stamped with the later time; immediate if either is. */
    fun combine(other: WheelScrollDelta): WheelScrollDelta = WheelScrollDelta(
        shouldApplyImmediately || other.shouldApplyImmediately,
        PackedPairs.pack(
            Float.fromBits((value shr 32).toInt()) + Float.fromBits((other.value shr 32).toInt()),
            Float.fromBits(value.toInt()) + Float.fromBits(other.value.toInt()),
        ),
        maxOf(timeMillis, other.timeMillis),
    )
}
