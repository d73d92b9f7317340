// Stand-in for Jetpack Compose (ui.node): LayoutNode.LayoutState, the step of measure and layout a node is in.
package layoutnode;

public enum LayoutState {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
