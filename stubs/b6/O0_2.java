// Stand-in for Jetpack Compose.
package b6;

public class O0_2 {
}
