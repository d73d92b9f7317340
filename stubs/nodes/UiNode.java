// Stand-in for Jetpack Compose, under the word name this app's code uses.
package nodes;

public class UiNode {
    public static final nodes.NodeFactory FACTORY = new nodes.NodeFactory();
}
