// Stand-in for Jetpack Compose (ui.graphics.vector.ImageVector), under the name this app's code
// uses: a vector image, compared by identity, as the vector cache keys need nothing more.
package app.graphics;

public final class ImageVector {
}
