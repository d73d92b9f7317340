// Stand-in for Jetpack Compose (ui.node): GlobalPositionAwareModifierNode, told the coordinates it ends up at after
// each layout.
package layoutnode;

public interface GlobalPositionAwareNode {
    void onGloballyPositioned(Object coordinates);
}
