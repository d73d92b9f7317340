// Stand-in for Jetpack Compose.
package t0;

public class l1_2 {
}
