// Stand-in for Jetpack Compose (foundation.lazy.layout): the state a prefetch is made for, under
// the name the code uses.
package app.compose.gesture;

public class GestureSnapshot {
}
