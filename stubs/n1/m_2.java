// Stand-in for Jetpack Compose.
package n1;

public class m_2 {
    public m_2() {
    }
    public m_2(Object p0, boolean p1, Object p2, Object p3) {
    }
    /** The layout node the semantics node belongs to. */
    public node.G_2 c;
}
