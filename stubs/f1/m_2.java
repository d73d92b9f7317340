// Stand-in for Jetpack Compose.
package f1;

public class m_2 {
}
