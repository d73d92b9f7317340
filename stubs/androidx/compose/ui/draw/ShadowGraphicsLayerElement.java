// Stand-in for Jetpack Compose: a modifier element, a plain value that does nothing.
package androidx.compose.ui.draw;

public class ShadowGraphicsLayerElement implements androidx.compose.ui.Modifier {
}
