/*
 * Yields a node, then each child's allNodes in child order.
 */
package ui.compose.interop

internal suspend fun SequenceScope<TreeNode>.flatten(node: TreeNode) {
    yield(node)
    node.children.flatMap { child -> child.allNodes }.forEach { yield(it) }
}
