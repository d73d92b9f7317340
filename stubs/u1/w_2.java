// Stand-in for Jetpack Compose.
package u1;

public class w_2 {
}
