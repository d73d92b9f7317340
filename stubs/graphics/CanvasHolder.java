// Stand-in for Jetpack Compose (an android canvas kept for reuse), under the word name this app's
// code gives it. Nothing is drawn.
package graphics;

public class CanvasHolder {
}
