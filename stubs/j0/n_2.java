// Stand-in for Jetpack Compose.
package j0;

public class n_2 {
}
