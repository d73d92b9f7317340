// Stand-in for Jetpack Compose (ui.text.font): FontWeight, a plain weight value (1 to 1000) that Text takes.
package androidx.compose.ui.text.font

class FontWeight(val weight: Int) {
    companion object {
        val Medium = FontWeight(500)
    }
}
