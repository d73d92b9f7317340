// Stand-in for Jetpack Compose.
package node;

public class f0_2 {
    /** The tail modifier node of this coordinator (b0 whether it is attached). */
    public H0.q_2 tail = new H0.q_2();
    /** The lookahead delegate, null outside a lookahead scope. */
    public node.O_2 lookaheadDelegate;

    public H0.q_2 M0() {
        return tail;
    }

    public node.O_2 K0() {
        return lookaheadDelegate;
    }
    public long z;
    public node.m0_2 t0;
    public Object k0;
    public Object b0;
    public Object v0() {
        return null;
    }
    public Object M(Object p0) {
        return null;
    }
}
