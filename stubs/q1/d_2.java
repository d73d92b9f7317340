// Stand-in for Jetpack Compose.
package q1;

public class d_2 {
    public d_2() {
    }
    public d_2(int p0) {
    }
}
