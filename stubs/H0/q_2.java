// Stand-in for Jetpack Compose (ui): Modifier.Node under its minified name: x the node itself, b0 whether it is
// attached, A the aggregate kind flags of it and its children, z_2 its own kind flags, B_3 its parent, C its
// child; layoutNode is the layout node it sits on (set by whatever attaches it, none here).
package H0;

public class q_2 implements f1.l_2 {
    public int A;
    public H0.q_2 B_3;
    public int z_2;
    public H0.q_2 C;
    public H0.q_2 x = this;
    public boolean b0;
    public node.G_2 layoutNode;
}
