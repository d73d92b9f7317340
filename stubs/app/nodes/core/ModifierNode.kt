// Stand-in for Jetpack Compose (ui): Modifier.Node under the name the code uses: its kind bits, the kinds of the nodes
// below it, its next node (child) and whether it is attached.
package app.nodes.core

open class ModifierNode {
    var kindSet: Int = 0
    var aggregateChildKindSet: Int = 0
    var child: ModifierNode? = null
    var isAttached: Boolean = false
    /** The child nodes of this node's layout node, which a traversal visits after its chain. */
    val children: MutableList<ModifierNode> = mutableListOf()
}
