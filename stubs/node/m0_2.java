// Stand-in for Jetpack Compose.
package node;

public class m0_2 {
    public long g(long p0, boolean p1) {
        return 0L;
    }
}
