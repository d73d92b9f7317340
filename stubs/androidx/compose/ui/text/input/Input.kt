// Stand-in for Jetpack Compose (ui.text.input): keyboard settings are plain values.
package androidx.compose.ui.text.input

class KeyboardType private constructor() {
    companion object {
        val Text = KeyboardType()
        val Number = KeyboardType()
        val Phone = KeyboardType()
        val Email = KeyboardType()
        val Password = KeyboardType()
    }
}

class ImeAction private constructor() {
    companion object {
        val Default = ImeAction()
        val None = ImeAction()
        val Done = ImeAction()
        val Next = ImeAction()
        val Search = ImeAction()
        val Send = ImeAction()
        val Go = ImeAction()
    }
}
