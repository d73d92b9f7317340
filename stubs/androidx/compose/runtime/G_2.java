// Stand-in for Jetpack Compose.
package androidx.compose.runtime;

public interface G_2 {
}
