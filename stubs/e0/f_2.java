// Stand-in for Jetpack Compose.
package e0;

public class f_2 implements e0.h_2 {
}
