// Stand-in for Jetpack Compose (foundation): drawing modifiers do nothing; clickable records its
// onClick for the ComposeView.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.ClickModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = if (enabled) then(ClickModifier(onClick)) else this

/**
 * interactionSource and indication are ignored here; Compose uses them for press states and visual
 * feedback such as ripples.
 */
fun Modifier.clickable(
    interactionSource: MutableInteractionSource?,
    indication: Any?,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = clickable(enabled, onClick)

fun Modifier.background(color: Color, shape: Shape? = null): Modifier = this

fun Modifier.border(width: Dp, color: Color, shape: Shape? = null): Modifier = this

class ScrollState

fun rememberScrollState(): ScrollState = ScrollState()

fun Modifier.verticalScroll(state: ScrollState): Modifier = this
