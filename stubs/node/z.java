// Stand-in for Jetpack Compose.
package node;

public class z extends f1.z {
}
