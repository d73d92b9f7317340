// Stand-in for Jetpack Compose (ui.graphics.painter): a painter is a plain value that draws nothing.
package androidx.compose.ui.graphics.painter

open class Painter
