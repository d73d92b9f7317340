package app.platform;

import androidx.collection.IntObjectMap;

import app.semantics.UiNode;

/** Stand-in for Jetpack Compose's copy of a semantics node kept for the next comparison: its id and properties. */
public class NodeSnapshot {
    public final UiNode.Config config;
    public final int id;

    public NodeSnapshot(UiNode node, IntObjectMap<?> currentNodes) {
        this.config = node.config;
        this.id = node.id;
    }
}
