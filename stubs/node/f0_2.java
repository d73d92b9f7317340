// Stand-in for Jetpack Compose.
package node;

public class f0_2 {
    public boolean M0() {
        return false;
    }
    public static Object K0() {
        return null;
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
