// Stand-in for Jetpack Compose.
package g1;

public class R0_2 {
}
