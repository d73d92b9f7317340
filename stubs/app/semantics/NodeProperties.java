package app.semantics;

/** Stand-in for Jetpack Compose's semantics properties: the text key (a list of styled texts). */
public final class NodeProperties {
    public static final PropertyKey TEXT = new PropertyKey("Text");

    private NodeProperties() {
    }
}
