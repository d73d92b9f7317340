// Stand-in for Jetpack Compose (foundation text links): the scope the link-style functions run on; b is the
// annotated text they start from and leave.
package n0;

public class o0_2 {
    public o0_2() {
    }
    public o0_2(q1.g_2 p0) {
        b = p0;
    }
    public q1.g_2 b;
}
