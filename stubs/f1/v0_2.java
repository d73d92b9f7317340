// Stand-in for Jetpack Compose.
package f1;

public class v0_2 {
}
