// Stand-in for Jetpack Compose.
package node;

public class T_2 {
    public f1.K_2 C;
    public int L;
    public int M;
    public node.E_2 Q = node.E_2.NotUsed;
    public node.H_2 f0;
    public f1.N_2 g() {
        return null;
    }
    public void g0(boolean p0) {
    }
}
