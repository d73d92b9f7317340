// Stand-in for Jetpack Compose.
package node;

public class DrawScope {
    public drawscope.DrawContext drawContext;
}
