// Stand-in for Jetpack Compose (ui.node): the tail node of a node chain under the name node.v0_2, the same
// node as f1.v0_2.
package node;

public class v0_2 extends f1.v0_2 {
}
