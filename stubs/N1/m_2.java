// Stand-in for Jetpack Compose.
package N1;

public class m_2 {
    public m_2() {
    }
    public m_2(Object p0) {
    }
}
