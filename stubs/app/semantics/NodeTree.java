package app.semantics;

/** Stand-in for Jetpack Compose's semantics owner of a view: a() is the root node of its tree. */
public class NodeTree {
    public final UiNode root;

    public NodeTree(UiNode root) {
        this.root = root;
    }

    public UiNode a() {
        return root;
    }
}
