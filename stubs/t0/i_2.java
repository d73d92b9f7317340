// Stand-in for Jetpack Compose.
package t0;

public class i_2 {
}
