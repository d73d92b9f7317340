// Stand-in for Jetpack Compose (ui.focus): FocusRequester. There is no focus system here; a request
// is only remembered.
package androidx.compose.ui.focus

class FocusRequester {
    var requested: Boolean = false
        private set

    fun requestFocus() {
        requested = true
    }
}
