// Stand-in for Jetpack Compose (runtime): PersistentCompositionLocalMap under its minified name,
// so it is also one under the real name.
package androidx.compose.runtime;

public final class m0_2 extends PersistentCompositionLocalMap implements CompositionLocalMap {
    public static final m0_2 INSTANCE = new m0_2();
}
