// Stand-in for Jetpack Compose.
package node;

public class u0_2 {
}
