// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class V_2 {
    /** The keys of the items pinned while they are out of view; k(key) unpins one. */
    public final PinnedKeys c = new PinnedKeys();

    public static class PinnedKeys {
        public final java.util.HashSet<Object> keys = new java.util.HashSet<>();

        public void k(Object key) {
            keys.remove(key);
        }
    }
    public V_2() {
    }

    /** LazyLayoutMeasureScopeImpl: the item provider, the placeables measured so far by index, the scope. */
    public V_2(E0.l_2 itemProvider, java.util.Map placeablesCache, E0.i_2 subcomposeScope) {
        this.itemProvider = itemProvider;
        this.placeablesCache = placeablesCache;
        this.subcomposeScope = subcomposeScope;
    }

    public E0.l_2 itemProvider;
    public java.util.Map placeablesCache;
    public E0.i_2 subcomposeScope;
}
