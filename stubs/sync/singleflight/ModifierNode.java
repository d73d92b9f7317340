// Stand-in for Jetpack Compose, under the word name this app's code uses.
package sync.singleflight;

public class ModifierNode {
    public boolean aggregateChildKindSet;
    public sync.singleflight.ModifierNode child;
    public boolean kindSet;
}
