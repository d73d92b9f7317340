// Stand-in for Jetpack Compose.
package H0;

public class h_2 {
}
