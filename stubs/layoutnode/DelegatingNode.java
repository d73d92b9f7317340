// Stand-in for Jetpack Compose (ui.node): DelegatingNode, a modifier node whose work is done by the chain of nodes
// starting at delegate.
package layoutnode;

import sync.singleflight.ModifierNode;

public class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;
}
