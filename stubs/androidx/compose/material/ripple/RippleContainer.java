// Stand-in for Jetpack Compose: the ripple container of a view; it hands each ripple node its
// host view (no ripple is drawn).
package androidx.compose.material.ripple;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class RippleContainer {
    private static final Map<Object, RippleContainer> containers = new WeakHashMap<>();
    private final Map<Object, RippleHostView> hosts = new HashMap<>();

    /** The container of the view, created on first use. */
    public static synchronized RippleContainer of(Object view) {
        return containers.computeIfAbsent(view, v -> new RippleContainer());
    }

    /** getRippleHostView: the host view of the node. */
    public RippleHostView a(Object node) {
        return hosts.computeIfAbsent(node, n -> new RippleHostView());
    }
}
