// Stand-in for Jetpack Compose.
package e0;

public class k_2 {
}
