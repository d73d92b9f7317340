// Stand-in for Jetpack Compose (foundation.OverscrollEffect), under the word name this app's code
// gives it. No overscroll is drawn.
package overscroll;

public interface OverscrollHandler {
}
