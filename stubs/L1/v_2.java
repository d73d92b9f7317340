// Stand-in for Jetpack Compose.
package L1;

public class v_2 {
    /**
     * Drops the context, unlike Compose's AbstractComposeView, which keeps it as the view's parent
     * composition.
     */
    public void setParentCompositionContext(Object p0) {
    }
    public androidx.compose.runtime.Z_2 Q = androidx.compose.runtime.u_2.x(null);
    public Object e0;
    public void c() {
    }
}
