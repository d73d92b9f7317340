// Stand-in for Jetpack Compose.
package node;

public class NodeFactory {
    public static Object Constructor;
}
