// Stand-in for Jetpack Compose (ui.node): the tail node of a layout node's node chain (TailModifierNode).
package f1;

public class v0_2 extends H0.q_2 {
}
