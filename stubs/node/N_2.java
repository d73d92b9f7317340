// Stand-in for Jetpack Compose.
package node;

public class N_2 {
}
