// Stand-in for Jetpack Compose.
package Z;

public class j0_2 {
}
