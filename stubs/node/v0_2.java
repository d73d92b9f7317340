// Stand-in for Jetpack Compose.
package node;

public class v0_2 {
}
