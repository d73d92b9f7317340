// Stand-in for Jetpack Compose (ui.node): DelegatingNode under the name node.m_2, the same node as f1.m_2 (d0 its
// first delegate); c is a layout node it refers to.
package node;

public class m_2 extends f1.m_2 {
    public node.G_2 c;
}
