// Stand-in for Jetpack Compose.
package node;

public class N_2 extends f1.N_2 {
    public Object M(Object p0) {
        return null;
    }
}
