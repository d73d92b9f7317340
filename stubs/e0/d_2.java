// Stand-in for Jetpack Compose.
package e0;

public class d_2 {
}
