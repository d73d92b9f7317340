// Stand-in for Jetpack Compose.
package L1;

public class e_2 {
}
