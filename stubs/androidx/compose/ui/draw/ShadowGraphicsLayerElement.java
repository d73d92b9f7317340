// Stand-in for Jetpack Compose: a modifier element, a plain value that does nothing.
package androidx.compose.ui.draw;

public class ShadowGraphicsLayerElement implements androidx.compose.ui.Modifier {
    public ShadowGraphicsLayerElement() {
    }

    /** Modifier.shadow(elevation, shape, clip, ambientColor, spotColor). */
    public ShadowGraphicsLayerElement(float elevation, Object shape, boolean clip, long ambientColor, long spotColor) {
    }
}
