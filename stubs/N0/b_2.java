// Stand-in for Jetpack Compose.
package N0;

public class b_2 {
}
