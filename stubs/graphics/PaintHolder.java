// Stand-in for Jetpack Compose (a paint kept for reuse), under the word name this app's code gives
// it. Nothing is drawn.
package graphics;

public class PaintHolder {
}
