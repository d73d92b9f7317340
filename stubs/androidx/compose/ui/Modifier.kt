// Stand-in for Jetpack Compose (ui): modifiers are plain values that do nothing, except that a
// click modifier makes what it wraps pressable on its ComposeView, and a test tag names an icon.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2

interface Modifier : H0.r_2 {
    infix fun then(other: Modifier): Modifier = if (other === Modifier || other is H0.o_2) this else CombinedModifier(this, other)

    companion object : Modifier {
        override fun then(other: Modifier): Modifier = other
    }
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier

/** A modifier that runs [onClick] when what it wraps is pressed. */
class ClickModifier(val onClick: () -> Unit) : Modifier

/** testTag: the name a run finds what it tags by. */
class TagModifier(val tag: String) : Modifier

/** The tag of the outermost test tag in this chain, if any. */
fun Modifier?.tag(): String? = when (this) {
    is TagModifier -> tag
    is CombinedModifier -> outer.tag() ?: inner.tag()
    else -> null
}

/** The click of the outermost click modifier in this chain, if any. */
fun Modifier?.onClick(): (() -> Unit)? = when (this) {
    is ClickModifier -> onClick
    is CombinedModifier -> outer.onClick() ?: inner.onClick()
    else -> null
}

/** Composes [content] so that texts inside it are pressed with the modifier's click, if any. */
inline fun Composer.withModifier(modifier: Modifier?, content: () -> Unit) {
    val click = modifier.onClick()
    if (click == null) return content()
    val impl = this as n_2
    impl.startClickable { click() }
    content()
    impl.endClickable()
}

interface Alignment {
    interface Horizontal
    interface Vertical
    private class Value : Alignment, Horizontal, Vertical

    companion object {
        val TopStart: Alignment = Value()
        val TopCenter: Alignment = Value()
        val TopEnd: Alignment = Value()
        val CenterStart: Alignment = Value()
        val Center: Alignment = Value()
        val CenterEnd: Alignment = Value()
        val BottomStart: Alignment = Value()
        val BottomCenter: Alignment = Value()
        val BottomEnd: Alignment = Value()
        val Top: Vertical = Value()
        val CenterVertically: Vertical = Value()
        val Bottom: Vertical = Value()
        val Start: Horizontal = Value()
        val CenterHorizontally: Horizontal = Value()
        val End: Horizontal = Value()
    }
}
