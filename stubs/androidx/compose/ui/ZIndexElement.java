// Stand-in for Jetpack Compose: a modifier element, a plain value that does nothing.
package androidx.compose.ui;

public class ZIndexElement implements androidx.compose.ui.Modifier {
}
