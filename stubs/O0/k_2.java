// Stand-in for Jetpack Compose.
package O0;

public class k_2 {
}
