// Stand-in for Jetpack Compose.
package B1;

public class r_2 {
    public r_2() {
    }
    public r_2(long p0, long p1) {
    }
}
