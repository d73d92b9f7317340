// Stand-in for Jetpack Compose (ui.node): the node helpers DelegatableNode.requireCoordinator and the pop of a
// MutableVector used as a stack.
package layoutnode;

import sync.singleflight.ModifierNode;
import vector.MutableVector;

public final class NodeUtils {
    private NodeUtils() {
    }

    /** The coordinator of an attached node; a node not attached yet has none, which is an error. */
    public static Object requireCoordinator(Object node, int kind) {
        Object coordinator = ((ModifierNode) node).coordinator;
        if (coordinator == null) {
            throw new IllegalStateException("Could not find NodeCoordinator for kind " + kind);
        }
        return coordinator;
    }

    /** Removes and gives the last node of the stack, or null when there is no stack or it is empty. */
    public static ModifierNode pop(MutableVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ModifierNode last = (ModifierNode) stack.content[--stack.size];
        stack.content[stack.size] = null;
        return last;
    }
}
