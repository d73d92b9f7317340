// Stand-in for Jetpack Compose.
package Z;

public interface y_2 {
}
