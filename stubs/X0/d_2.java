// Stand-in for Jetpack Compose.
package X0;

public class d_2 {
}
