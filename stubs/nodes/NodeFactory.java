// Stand-in for Jetpack Compose, under the word name this app's code uses.
package nodes;

public class NodeFactory {
    public static final nodes.NodeConstructor CONSTRUCTOR = new nodes.NodeConstructor();
    public static final nodes.NodeSetter SET_MODIFIER = new nodes.NodeSetter();
}
