// Stand-in for Jetpack Compose.
package u1;

public class q_2 {
}
