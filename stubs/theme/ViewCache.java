// Stand-in for Jetpack Compose (foundation.layout): WindowInsetsHolder's per-view map, under the
// word name this app's code uses. Nothing reads insets here, so it stays empty.
package theme;

import java.util.WeakHashMap;

public final class ViewCache {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewCache() {
    }
}
