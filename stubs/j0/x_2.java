// Stand-in for Jetpack Compose.
package j0;

public class x_2 {
}
