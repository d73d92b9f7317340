// Stand-in for Jetpack Compose.
package N1;

public class k_2 {
    public k_2() {
    }
    public k_2(Object p0) {
    }
}
