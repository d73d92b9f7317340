// Stand-in for Jetpack Compose (runtime): Composer.Companion; a is the Empty marker.
package androidx.compose.runtime;

public final class j {
    public static final V_2 a = new V_2();
}
