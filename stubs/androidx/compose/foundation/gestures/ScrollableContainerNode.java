// Stand-in for Jetpack Compose (foundation.gestures): ScrollableContainerNode; c0 tells whether it is enabled to scroll.
package androidx.compose.foundation.gestures;

public class ScrollableContainerNode {
    public boolean c0;
}
