// Stand-in for Jetpack Compose.
package g1;

public class K0_2 {
}
