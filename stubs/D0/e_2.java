// Stand-in for Jetpack Compose.
package D0;

public class e_2 {
}
