// Stand-in for Jetpack Compose.
package e0;

public class j implements e0.h_2 {
    public e0.k_2 a;
}
