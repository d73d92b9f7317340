// Stand-in for Jetpack Compose.
package node;

public class I_2 {
}
