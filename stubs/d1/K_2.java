// Stand-in for Jetpack Compose.
package d1;

public interface K_2 {
}
