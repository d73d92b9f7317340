// Stand-in for Jetpack Compose (foundation.text): HandleState, which selection handles show.
package n0;

public enum SelectionMode {
    None,
    Selection,
    Cursor
}
