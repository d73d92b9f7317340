// Stand-in for Jetpack Compose (ui.node): DelegatingNode under the name the code uses; delegate is its first delegate.
package app.nodes.tree

import app.nodes.core.ModifierNode

open class DelegatingNode : ModifierNode() {
    var delegate: ModifierNode? = null
}
