// Stand-in for Jetpack Compose (ui.text): ranges and layout results are plain values.
package androidx.compose.ui.text

data class TextRange(val start: Int, val end: Int) {
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)

    companion object {
        val Zero = TextRange(0, 0)
    }
}

class TextLayoutResult
