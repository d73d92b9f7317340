// Stand-in for Jetpack Compose.
package j0;

public class h_2 {
}
