// Stand-in for Jetpack Compose.
package androidx.compose.ui.draw;

public class ShadowGraphicsLayerElement {
}
