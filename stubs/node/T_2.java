// Stand-in for Jetpack Compose.
package node;

public class T_2 {
}
