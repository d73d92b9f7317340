// Stand-in for Jetpack Compose (ui.platform): the accessibility delegate of a compose view under its minified name:
// d the view, n and o the ids of the virtual views focused for accessibility and for input, p and q their node
// infos, s and t the horizontal and vertical scroll ranges last sent per id; s() the current nodes by id, z the
// virtual view id of a semantics id, k a node's bounds on screen, v sends a subtree-changed event.
package g1;

public class y_2 {
    public android.view.View d;
    public int n = Integer.MIN_VALUE;
    public int o = Integer.MIN_VALUE;
    public t2.e_2 p;
    public t2.e_2 q;
    public final ScrollRanges s = new ScrollRanges();
    public final ScrollRanges t = new ScrollRanges();
    public final java.util.HashMap<Integer, g1.J0_2> nodes = new java.util.HashMap<>();

    /** The scroll ranges by virtual view id; h records one. */
    public static class ScrollRanges {
        public final java.util.HashMap<Integer, n1.h_2> ranges = new java.util.HashMap<>();

        public void h(int id, n1.h_2 range) {
            ranges.put(id, range);
        }
    }

    /** The current nodes by virtual view id; b looks one up. */
    public static class Nodes {
        public final java.util.HashMap<Integer, g1.J0_2> byId;

        Nodes(java.util.HashMap<Integer, g1.J0_2> byId) {
            this.byId = byId;
        }

        public g1.J0_2 b(int id) {
            return byId.get(id);
        }
    }

    public Nodes s() {
        return new Nodes(nodes);
    }

    public android.graphics.Rect k(Object nodeInfo) {
        return new android.graphics.Rect();
    }

    public void v(Object layoutNode) {
        if (d != null) {
            d.sendAccessibilityEvent(2048);
        }
    }

    public int z(Object semanticsId) {
        return semanticsId instanceof Integer ? (Integer) semanticsId : -1;
    }
}
