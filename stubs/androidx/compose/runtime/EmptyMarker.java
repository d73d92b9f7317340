// Stand-in for Jetpack Compose (runtime): the class of Composer.Empty.
package androidx.compose.runtime;

public class EmptyMarker {
}
