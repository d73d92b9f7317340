// Stand-in for Jetpack Compose.
package Z0;

public class x_2 {
}
