// Stand-in for Jetpack Compose (ui.graphics.GraphicsContext), under the word name this app's code
// gives it: where graphics layers come from. Nothing is drawn.
package graphics;

public interface GraphicsProvider {
}
