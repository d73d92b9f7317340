// Stand-in for Jetpack Compose (ui.layout.LayoutCoordinates), under the word name this app's code
// gives it: where a laid-out element sits. Nothing is laid out here.
package layout;

public interface LayoutPosition {
}
