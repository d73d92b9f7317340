package app.platform;

import app.semantics.UiNode;

/** Stand-in for Jetpack Compose's semantics node with its bounds, as the current-nodes map holds it. */
public class NodeEntry {
    public final UiNode node;

    public NodeEntry(UiNode node) {
        this.node = node;
    }
}
