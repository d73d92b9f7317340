// Stand-in for Jetpack Compose (ui.util): packing two floats into one Long, under the name the code gives it.
package common

object PackedPairs {
    /** first goes in the high 32 bits, second in the low 32 bits. */
    @JvmStatic
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
