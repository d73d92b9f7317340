// Stand-in for Jetpack Compose (foundation.interaction): an interaction source, which records nothing.
package androidx.compose.foundation.interaction

interface MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
