// Stand-in for Jetpack Compose.
package e0;

public class l_2 implements e0.h_2 {
    public e0.k_2 a;
}
