// Stand-in for Jetpack Compose.
package L1;

public class b_2 {
}
