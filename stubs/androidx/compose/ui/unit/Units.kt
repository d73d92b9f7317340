// Stand-in for Jetpack Compose (ui.unit): units are plain values.
package androidx.compose.ui.unit

data class Dp(val value: Float) {
    operator fun compareTo(other: Dp): Int = value.compareTo(other.value)
}

data class TextUnit(val value: Float, val type: TextUnitType = TextUnitType.Sp) {
    companion object {
        val Unspecified = TextUnit(Float.NaN, TextUnitType.Unspecified)
    }
}

class TextUnitType private constructor() {
    companion object {
        val Unspecified = TextUnitType()
        val Sp = TextUnitType()
        val Em = TextUnitType()
    }
}

/**
 * Compose's Density also converts dp and sp to pixels (toPx), which this stub lacks.
 */
interface Density {
    val density: Float
    val fontScale: Float
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())
val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())
