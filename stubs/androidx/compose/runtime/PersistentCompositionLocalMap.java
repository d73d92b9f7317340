// Stand-in for Jetpack Compose (runtime): PersistentCompositionLocalMap; m0_2 is the one instance.
package androidx.compose.runtime;

public class PersistentCompositionLocalMap {
}
