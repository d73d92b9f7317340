// Stand-in for Jetpack Compose.
package node;

public class NodeConstructor {
    public static final node.NodeFactory b = new node.NodeFactory();
    public static Object c;
}
