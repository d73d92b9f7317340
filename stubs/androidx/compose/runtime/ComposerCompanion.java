// Stand-in for Jetpack Compose (runtime): Composer.Companion under an invented name.
package androidx.compose.runtime;

public final class ComposerCompanion {
    public static final EmptyMarker Empty = j.a;
}
