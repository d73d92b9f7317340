// Stand-in for Jetpack Compose.
package node;

public class DrawScope {
    public Object drawContext;
}
