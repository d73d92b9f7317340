// Stand-in for Jetpack Compose (ui-tooling's view-info tree), under the name this app's code gives
// it: a node of the composed tree with its children; allNodes is the node and all below it, in order.
package ui.compose.interop

class TreeNode(val children: List<TreeNode>) {
    val allNodes: List<TreeNode>
        get() = listOf(this) + children.flatMap { it.allNodes }
}
