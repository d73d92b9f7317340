// Stand-in for Jetpack Compose.
package e0;

public class m_2 implements e0.h_2 {
}
