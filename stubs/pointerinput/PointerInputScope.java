// Stand-in for Jetpack Compose (ui.input.pointer.PointerInputScope), under the name this app's
// code gives it: where a pointer-input handler reads pointer events. No events come here.
package pointerinput;

public interface PointerInputScope {
}
