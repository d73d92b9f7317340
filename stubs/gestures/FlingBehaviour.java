// Stand-in for Jetpack Compose (foundation.gestures.FlingBehavior), under the word name this app's
// code gives it. No fling runs: nothing scrolls by itself.
package gestures;

public interface FlingBehaviour {
}
