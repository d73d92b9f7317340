// Stand-in for Jetpack Compose.
package androidx.compose.ui.viewinterop;

public class ViewFactoryHolder {
}
