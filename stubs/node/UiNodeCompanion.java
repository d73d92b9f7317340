// Stand-in for Jetpack Compose.
package node;

public class UiNodeCompanion {
    public static final node.NodeConstructor CONSTRUCTOR = new node.NodeConstructor();
    public static final node.NodeSetter SET_MODIFIER = new node.NodeSetter();
}
