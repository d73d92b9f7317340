// Stand-in for Jetpack Compose (ui.node): DelegatingNode under its minified name; d0 is its first delegate.
package f1;

public class m_2 extends H0.q_2 {
    public H0.q_2 d0;
}
