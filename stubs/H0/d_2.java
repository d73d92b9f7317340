// Stand-in for Jetpack Compose.
package H0;

public class d_2 {
}
