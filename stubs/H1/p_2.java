// Stand-in for Jetpack Compose.
package H1;

public class p_2 {
}
