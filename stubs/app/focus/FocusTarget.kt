// Stand-in for Jetpack Compose (ui.focus): FocusTargetNode under the name the code uses. requestFocus marks it focused.
package app.focus

import app.nodes.core.ModifierNode

open class FocusTarget : ModifierNode() {
    class Properties(val canFocus: Boolean)

    var canFocus: Boolean = true
    var isFocused: Boolean = false

    fun fetchProperties(): Properties = Properties(canFocus)

    companion object {
        @JvmStatic
        fun requestFocus(target: FocusTarget): Boolean {
            target.isFocused = true
            return true
        }
    }
}
