// Stand-in for Jetpack Compose (foundation.gestures.Orientation), under the word name this app's
// code gives it.
package gestures;

public enum Orientation {
    Vertical,
    Horizontal
}
