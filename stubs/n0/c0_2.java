// Stand-in for Jetpack Compose.
package n0;

public class c0_2 {
    public q1.g_2 a;
    public n0.J0_2 d() {
        return null;
    }
}
