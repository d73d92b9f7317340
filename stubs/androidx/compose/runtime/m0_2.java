// Stand-in for Jetpack Compose (runtime): PersistentCompositionLocalMap under its minified name.
package androidx.compose.runtime;

public final class m0_2 implements CompositionLocalMap {
    public static final m0_2 INSTANCE = new m0_2();
}
