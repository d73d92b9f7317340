// Stand-in for Jetpack Compose (ui.input.pointer): PointerEventPass.
package app.gesture;

public enum PointerEventPass {
    Initial, Main, Final
}
