// Stand-in for Jetpack Compose (runtime): a static composition local under its minified name.
package androidx.compose.runtime;

public class z extends g1_2<Object> {
    public z() {
        super(() -> null);
    }
}
