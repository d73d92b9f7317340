// Stand-in for Jetpack Compose (material.ripple): the Android ripple node under its minified name. No
// ripple is drawn here; the node keeps the host view of its current press in M.
package s0;

import androidx.compose.material.ripple.RippleContainer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Z_2;

import kotlin.jvm.functions.Function0;

public class a_2 implements f1.l_2 {
    /** The ripple container, once looked up. */
    public RippleContainer L;
    /** The view the container is attached to. */
    public Object H;
    /** bounded */
    public boolean z;
    /** The node's size (packed). */
    public long X;
    /** The ripple radius in pixels. */
    public int Y;
    /** Invalidates the drawing when a ripple changes. */
    public Function0 Z;
    /** The ripple colour (a Color) and alpha (a RippleAlpha). */
    public State B;
    public State C;
    /** The host view of the current press, or null. */
    public final Z_2 M = new Z_2(null);
    /** The state layer for hover, focus and drag. */
    public R0.a_2 y = new R0.a_2(false, null);
}
