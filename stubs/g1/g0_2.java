// Stand-in for Jetpack Compose.
package g1;

public class g0_2 {
}
