// Stand-in for Jetpack Compose, under the word name this app's code uses.
package uinode;

public class UiNodeCompanion {
    public static final uinode.NodeFactory CONSTRUCTOR = new uinode.NodeFactory();
    public static final uinode.NodeSetter SET_MODIFIER = new uinode.NodeSetter();
}
