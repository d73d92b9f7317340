// Stand-in for Jetpack Compose.
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
}
