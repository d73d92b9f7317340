// Stand-in for Jetpack Compose.
package e0;

public class h_2 {
}
