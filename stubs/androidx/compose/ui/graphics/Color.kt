// Stand-in for Jetpack Compose (ui.graphics): colours and shapes are plain values.
package androidx.compose.ui.graphics

data class Color(val value: Long) {
    fun copy(alpha: Float): Color = this

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0L)
        val Gray = Color(0xFF888888)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Yellow = Color(0xFFFFFF00)
        val Unspecified = Color(0x10L)
    }
}

val Color.isSpecified: Boolean get() = this != Color.Unspecified

fun Color(color: Int): Color = Color(color.toLong() and 0xFFFFFFFFL)

interface Shape

val RectangleShape: Shape = object : Shape {}

/** A transform matrix, a plain value. */
class Matrix
