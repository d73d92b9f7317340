// Stand-in for Jetpack Compose.
package node;

public class i_2 extends f1.i_2 {
}
