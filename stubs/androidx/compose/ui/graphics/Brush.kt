// Stand-in for Jetpack Compose (ui.graphics): brushes are plain values.
package androidx.compose.ui.graphics

abstract class Brush

class SolidColor(val value: Color) : Brush()
