// Stand-in for Jetpack Compose.
package B1;

public class r_2 {
}
