// Stand-in for Jetpack Compose.
package n0;

public class J0_2 {
}
