// Stand-in for Jetpack Compose.
package node;

public class ComposeNodeCompanion {
    public static final node.NodeFactoryLambda factory = new node.NodeFactoryLambda();
    public static Object setModifier;
}
