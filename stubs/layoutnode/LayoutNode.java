// Stand-in for Jetpack Compose (ui.node): LayoutNode, a node of the layout tree with its modifier chain (nodes.head
// first), its children and where its measure and layout stand.
package layoutnode;

import sync.singleflight.ModifierNode;
import vector.MutableVector;

public class LayoutNode {
    /** Where the node's measure and layout stand. */
    public static final class LayoutDelegate {
        public LayoutState layoutState = LayoutState.Idle;
        public boolean measurePending;
        public boolean layoutPending;
    }

    /** The node's modifier chain. */
    public static final class NodeChain {
        public ModifierNode head;
    }

    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    public final NodeChain nodes = new NodeChain();
    public final MutableVector children = new MutableVector(new LayoutNode[16]);
    public boolean isDeactivated;
    public boolean placed;
    public boolean needsOnPositionedDispatch;

    public boolean isMeasurePending() {
        return layoutDelegate.measurePending;
    }

    public boolean isLayoutPending() {
        return layoutDelegate.layoutPending;
    }

    public boolean isPlaced() {
        return placed;
    }

    public MutableVector getChildren() {
        return children;
    }
}
