// Stand-in for Jetpack Compose.
package b6;

public class u0_2 {
}
