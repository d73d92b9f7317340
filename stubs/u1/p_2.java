// Stand-in for Jetpack Compose.
package u1;

public class p_2 {
    public p_2() {
    }
    public p_2(int p0) {
    }
}
