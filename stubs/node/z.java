// Stand-in for Jetpack Compose.
package node;

public class z {
}
