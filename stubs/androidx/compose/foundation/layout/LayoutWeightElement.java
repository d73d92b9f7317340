// Stand-in for Jetpack Compose: a modifier element, a plain value that does nothing.
package androidx.compose.foundation.layout;

public class LayoutWeightElement implements androidx.compose.ui.Modifier {
    public LayoutWeightElement() {
    }
    public LayoutWeightElement(float p0, boolean p1) {
    }
}
