// Stand-in for Jetpack Compose.
package n0;

public class c0_2 {
}
