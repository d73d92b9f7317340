// Stand-in for Jetpack Compose.
package androidx.compose.foundation.lazy.layout;

public class V_2 {
    public static Object c;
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
