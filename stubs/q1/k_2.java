// Stand-in for Jetpack Compose.
package q1;

public class k_2 {
}
