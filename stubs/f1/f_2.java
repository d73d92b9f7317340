// Stand-in for Jetpack Compose (ui.node): the DelegatableNode helpers under their minified names.
package f1;

public class f_2 {
    /** requireLayoutNode: the layout node the node sits on. */
    public static node.G_2 v(l_2 node) {
        node.G_2 layoutNode = ((H0.q_2) node).layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Node is not attached to a layout node");
        }
        return layoutNode;
    }

    /** Takes the last node off a walk's stack, or null when there is none. */
    public static H0.q_2 f(x0.e_2 stack) {
        if (stack == null || stack.z == 0) {
            return null;
        }
        Object last = stack.x[--stack.z];
        stack.x[stack.z] = null;
        return (H0.q_2) last;
    }

    /** requireLayoutCoordinates: the coordinates of the node's layout node. */
    public static Object u(l_2 node) {
        return v(node).t0.d;
    }
    /** currentValueOf: a composition local read from a modifier node; no composition provides one here, so its default. */
    public static Object i(Object node, Object local) {
        return ((androidx.compose.runtime.CompositionLocal) local).getDefaultFactory().invoke();
    }

    /** invalidateDraw: nothing is drawn here. */
    public static void l(Object node) {
    }
    /** invalidateSemantics: no semantics tree is built here. */
    public static void m(Object node) {
    }
}
