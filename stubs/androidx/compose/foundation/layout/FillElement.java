// Stand-in for Jetpack Compose: a modifier element, a plain value that does nothing.
package androidx.compose.foundation.layout;

public class FillElement implements androidx.compose.ui.Modifier {
}
