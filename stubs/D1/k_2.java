// Stand-in for Jetpack Compose (ui.node): NodeChain under its minified name, the modifier nodes of one layout
// node: f the head, e the tail, d the innermost coordinator.
package D1;

public final class k_2 {
    public Object d;
    public f1.v0_2 e = new node.v0_2();
    public H0.q_2 f = e;
}
