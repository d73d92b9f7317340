// Stand-in for Jetpack Compose (foundation): the node a stylus gesture detector runs on, under the name the code uses:
// its modifier node, whether it is frozen, and what runs when a gesture is found.
package app.nodes

import app.nodes.core.ModifierNode

class NodeChain(val node: ModifierNode, val onGestureDetected: () -> Unit) {
    var isFrozen: Boolean = false
}
