// Stand-in for Jetpack Compose (ui.semantics.SemanticsNode), under the word name this app's code
// gives it: a node of the semantics tree, known by its id.
package semantics;

public class TreeNode {
    public final int id;

    public TreeNode(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SemanticsNode(id=" + id + ")";
    }
}
