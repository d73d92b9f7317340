// Stand-in for Jetpack Compose.
package L1;

public class v_2 {
    public void setParentCompositionContext(Object p0) {
    }
    public Object Q;
    public Object e0;
    public void c() {
    }
}
