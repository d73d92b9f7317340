package textmodel

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** What RegularText and MediumText draw: the text, its size and colour, and its modifier. */
data class TextProps(
    val fontSize: TextUnit? = null,
    val text: String = "",
    val color: Color = Color.Unspecified,
    val modifier: Modifier = Modifier
)
