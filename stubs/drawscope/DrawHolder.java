// Stand-in for Jetpack Compose (ui.graphics.drawscope.CanvasDrawScope), under the word name this
// app's code gives it: a draw scope kept for reuse. Nothing is drawn.
package drawscope;

public class DrawHolder {
}
