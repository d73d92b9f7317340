// Stand-in for Jetpack Compose.
package m0;

public class d_2 {
}
