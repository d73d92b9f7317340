// Stand-in for Jetpack Compose (ui.text.style): text alignment is a plain value.
package androidx.compose.ui.text.style

class TextAlign private constructor() {
    companion object {
        val Start = TextAlign()
        val Center = TextAlign()
        val End = TextAlign()
    }
}
