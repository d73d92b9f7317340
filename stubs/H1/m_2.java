// Stand-in for Jetpack Compose.
package H1;

public class m_2 {
    public static final H1.m_2 Rtl = new m_2();
}
