// Stand-in for Jetpack Compose.
package e0;

public class k_2 implements e0.h_2 {
}
