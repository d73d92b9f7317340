// Stand-in for Jetpack Compose (foundation.layout.Arrangement.Vertical), under the word name this
// app's code gives it: how a column places its children. Nothing is laid out.
package arrangement;

public interface VerticalArrangement {
}
