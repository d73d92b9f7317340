// Stand-in for Jetpack Compose.
package node;

public class G_2 {
}
