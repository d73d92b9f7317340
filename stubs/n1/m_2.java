// Stand-in for Jetpack Compose: SemanticsNode under its minified name; d is its own (unmerged)
// configuration.
package n1;

public class m_2 {
    public n1.j d;

    public m_2() {
    }
    public m_2(Object p0, boolean p1, Object p2, Object p3) {
        this.d = p3 instanceof n1.j ? (n1.j) p3 : null;
    }
    /** The layout node the semantics node belongs to. */
    public node.G_2 c;
}
