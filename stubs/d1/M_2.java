// Stand-in for Jetpack Compose.
package d1;

public class M_2 {
}
