// Stand-in for Jetpack Compose (ui.node): LayoutNode under its minified name.
package node;

public class G_2 {
    /** The node chain of this layout node (its modifier nodes). */
    public D1.k_2 t0 = new D1.k_2();
    /** The parent layout node, null at the root. */
    public G_2 parent;

    /** The parent layout node. */
    public G_2 v() {
        return parent;
    }
    /** The layout delegate: q its measure-pass delegate. */
    public final LayoutDelegate u0 = new LayoutDelegate();

    public static class LayoutDelegate {
        public node.T_2 q = new node.T_2();
    }
    /** The children, as a MutableVector. */
    public x0.e_2 z() {
        return children;
    }
    /** The semantics id. */
    public int y;
    /** The child layout nodes. */
    public final x0.e_2<G_2> children = new x0.e_2<>(new G_2[16]);
    /** The semantics of this node, null when it has none. */
    public n1.j semantics;

    /** The children as a list. */
    public x0.b_2<G_2> o() {
        return new x0.b_2<>(children);
    }

    /** The node's own semantics configuration. */
    public n1.j x() {
        return semantics;
    }
}
