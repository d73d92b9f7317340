// Stand-in for Jetpack Compose.
package node;

public class ComposeNodes {
    public static final node.NodeConstructor V = new node.NodeConstructor();
}
