// Stand-in for Jetpack Compose (foundation): the interaction state of an indication node, under
// the name the code uses: whether it is pressed (primary), focused (label) or dragged (payload),
// and what redraws it when one of them changes.
package overscroll;

public final class OverscrollState {
    public boolean primaryActive;
    public boolean labelActive;
    public boolean payloadActive;
    public Runnable onChanged;
}
