// Stand-in for Jetpack Compose (ui.geometry): a rectangle is a plain value.
package androidx.compose.ui.geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
