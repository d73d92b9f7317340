// Stand-in for Jetpack Compose.
package E;

public class p_2 {
}
