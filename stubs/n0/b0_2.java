// Stand-in for Jetpack Compose.
package n0;

public class b0_2 {
}
