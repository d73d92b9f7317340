// Stand-in for Jetpack Compose.
package H0;

public class i_2 {
}
