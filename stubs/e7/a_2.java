// Stand-in for Jetpack Compose.
package e7;

public class a_2 {
}
