package J0;

/**
 * Stand-in for Compose's content-capture manager under its minified name: it keeps the current
 * semantics nodes by id, which translation responses are applied to. The Compose stand-in lays
 * nothing out and builds no semantics tree, so no node is found.
 */
public class c_2 {

    /** The current semantics nodes by id. */
    public static final class Nodes {
        private final android.util.SparseArray<Object> nodes = new android.util.SparseArray<>();

        public Object b(int id) {
            return nodes.get(id);
        }
    }

    private final Nodes currentNodes = new Nodes();

    public Nodes c() {
        return currentNodes;
    }
}
