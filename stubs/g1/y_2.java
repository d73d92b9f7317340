// Stand-in for Jetpack Compose.
package g1;

public class y_2 {
    public Object n;
    public g1.J0_2 s() {
        return null;
    }
    public Object p;
    public void k(Object p0) {
    }
    public Object o;
    public Object q;
    public Object d;
    public Object s;
    public Object t;
    public void v(Object p0) {
    }
    public int z(Object p0) {
        return 0;
    }
}
