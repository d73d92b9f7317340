package app.semantics;

import androidx.collection.MutableScatterMap;

/** Stand-in for Jetpack Compose's semantics node: its id and the properties set on it. */
public class UiNode {
    public final int id;
    public final Config config = new Config();

    public UiNode(int id) {
        this.id = id;
    }

    /** The node's semantics properties by key. */
    public static class Config {
        public final MutableScatterMap<PropertyKey, Object> props = new MutableScatterMap<>();
    }
}
