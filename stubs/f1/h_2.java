// Stand-in for Jetpack Compose.
package f1;

public class h_2 {
}
