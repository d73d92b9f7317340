// Stand-in for Jetpack Compose.
package g1;

public class K_2 {
}
