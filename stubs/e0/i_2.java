// Stand-in for Jetpack Compose.
package e0;

public class i_2 {
}
