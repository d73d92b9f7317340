// Stand-in for Jetpack Compose.
package e0;

public interface h_2 {
}
