// Stand-in for Jetpack Compose (runtime): Composer under its minified name; Composer extends it.
package androidx.compose.runtime;

public interface k_2 {
}
