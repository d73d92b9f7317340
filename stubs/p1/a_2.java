// Stand-in for Jetpack Compose (ui.state): ToggleableState under its minified name.
package p1;

public enum a_2 {
    On,
    Off,
    Indeterminate
}
