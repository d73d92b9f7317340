// Stand-in for Jetpack Compose.
package e0;

public class m_2 {
}
