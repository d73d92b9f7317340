// Stand-in for Jetpack Compose (material3): Text records its string and Button its onClick on the
// ComposeView; styling parameters are plain values that do nothing.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.withModifier

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit? = null,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = (currentComposer as n_2).text(text, modifier)

private object ButtonRow : RowScope

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val impl = currentComposer as n_2
    if (enabled) impl.startClickable { onClick() }
    ButtonRow.content()
    if (enabled) impl.endClickable()
}

/**
 * Draws nothing in this stub, unlike Material 3, whose Icon paints the painter with its tint.
 */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {}

class CardColors

class ButtonColors

object ButtonDefaults {
    /**
     * Null in this stub, where Material 3 gives the fully rounded button shape.
     */
    val shape: Shape? = null

    @Composable
    fun buttonColors(containerColor: Color = Color.Unspecified): ButtonColors = ButtonColors()
}

class CardElevation

object CardDefaults {
    @Composable
    fun cardColors(containerColor: Color = Color.Unspecified): CardColors = CardColors()

    @Composable
    fun cardElevation(defaultElevation: Dp = Dp(1f)): CardElevation = CardElevation()
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: CardElevation? = null,
    content: @Composable ColumnScope.() -> Unit,
) = currentComposer.withModifier(modifier) { CardColumn.content() }

private object CardColumn : ColumnScope, boxlayout.CardScope

/**
 * Empty in this stub; Material 3 draws a line of the given thickness and colour.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = Dp(1f), color: Color = Color.Unspecified) {}

/** The theme's colours: the baseline Material 3 scheme. */
class ColorScheme(val primary: Color = Color(0xFF6750A4))

object MaterialTheme {
    val colorScheme: ColorScheme = ColorScheme()
}
