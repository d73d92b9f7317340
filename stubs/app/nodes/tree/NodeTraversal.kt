// Stand-in for Jetpack Compose (ui.node): the steps of a depth-first node walk under the name the code uses.
package app.nodes.tree

import app.collections.NodeVector
import app.nodes.core.ModifierNode

object NodeTraversal {
    /** Pushes the node's children, so that the first child is taken first. */
    @JvmStatic
    fun addChildren(stack: NodeVector<ModifierNode>, node: ModifierNode) {
        for (i in node.children.indices.reversed()) {
            stack.add(node.children[i])
        }
    }

    /** Takes the last pushed node, or null when there is none. */
    @JvmStatic
    fun pop(stack: NodeVector<ModifierNode>?): ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
