// Stand-in for Jetpack Compose.
package g0;

public class K_2 {
}
