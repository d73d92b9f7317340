// Stand-in for Jetpack Compose (ui.focus): the search for the child to enter, under the name the code uses: the first
// focusable FocusTarget among the target's children, depth first, gets the action.
package app.focus

import app.nodes.core.ModifierNode

object FocusSearch {
    @JvmStatic
    fun findChildForEnter(target: FocusTarget, direction: Int, action: (FocusTarget) -> Boolean): Boolean {
        val pending = ArrayDeque<ModifierNode>()
        pending.addAll(target.children)
        while (pending.isNotEmpty()) {
            val node = pending.removeFirst()
            if (node is FocusTarget && node.canFocus) return action(node)
            pending.addAll(0, node.children)
        }
        return false
    }
}
