// Stand-in for Jetpack Compose (material.ripple): the container lookup under its minified name.
package s0;

import androidx.compose.material.ripple.RippleContainer;

public final class y_2 {
    /** The ripple container of the view (one per view, created on first use). */
    public static RippleContainer a(Object view) {
        return RippleContainer.of(view);
    }
}
