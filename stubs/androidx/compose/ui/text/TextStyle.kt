// Stand-in for Jetpack Compose (ui.text): TextStyle, a plain value.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

class TextStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit? = null) {
    companion object {
        val Default = TextStyle()
    }
}
