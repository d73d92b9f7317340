// Stand-in for Jetpack Compose.
package node;

public class UiNode {
    public static final node.UiNodeCompanion COMPANION = new node.UiNodeCompanion();
}
