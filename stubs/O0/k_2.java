// Stand-in for Jetpack Compose.
package O0;

public class k_2 {
    public k_2() {
    }
    public k_2(long p0, int p1) {
    }
}
