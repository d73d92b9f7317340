// Stand-in for Jetpack Compose, under the word name this app's code uses.
package sync.singleflight;

public class ModifierNode {
    public int aggregateChildKindSet;
    public sync.singleflight.ModifierNode child;
    public int kindSet;
    /** The coordinator this node is laid out by, once attached. */
    public Object coordinator;
}
