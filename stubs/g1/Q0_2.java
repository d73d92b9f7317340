// Stand-in for Jetpack Compose.
package g1;

public interface Q0_2 {
}
