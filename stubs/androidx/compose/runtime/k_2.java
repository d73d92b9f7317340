// Stand-in for Jetpack Compose (runtime): Composer under its minified name.
package androidx.compose.runtime;

public interface k_2 extends Composer {
}
