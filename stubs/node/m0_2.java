// Stand-in for Jetpack Compose.
package node;

public class m0_2 {
}
