// Stand-in for Jetpack Compose.
package H1;

public class o_2 {
}
