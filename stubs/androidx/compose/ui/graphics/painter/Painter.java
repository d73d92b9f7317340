// Stand-in for Jetpack Compose.
package androidx.compose.ui.graphics.painter;

public class Painter {
}
