// Stand-in for Jetpack Compose.
package node;

public class m_2 {
}
