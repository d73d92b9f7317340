// Stand-in for Jetpack Compose (ui.input.pointer): PointerEventPass under the name the code uses.
package app.gesture;

public enum MultitouchTestController {
    Initial, Main, Final
}
