// Stand-in for Jetpack Compose (ui.state.ToggleableState), under the name this app's code gives it.
package app.state;

public enum ToggleableState {
    On,
    Off,
    Indeterminate
}
