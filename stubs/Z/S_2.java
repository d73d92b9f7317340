// Stand-in for Jetpack Compose (animation.core): RepeatMode under its minified name.
package Z;

public enum S_2 {
    Restart, Reverse
}
