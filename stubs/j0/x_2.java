// Stand-in for Jetpack Compose.
package j0;

public class x_2 {
    /** The scroll position: f the range of item indices near the viewport. */
    public final ScrollPosition d = new ScrollPosition();

    public static final class ScrollPosition {
        public final androidx.compose.runtime.Z_2 f = androidx.compose.runtime.u_2.x(new dg.d_2(0, 0));
    }
}
