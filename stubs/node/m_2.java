// Stand-in for Jetpack Compose.
package node;

public class m_2 {
    public node.G_2 c;
}
