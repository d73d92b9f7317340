// Stand-in for Jetpack Compose: the focus owner behind the focus manager (M0.i_2) that the
// composition local g1.g0_2.i provides. b(direction, force, refresh) clears focus; the stand-in
// tracks no focused node, so nothing is cleared and it answers false.
package M0;

public class l_2 extends i_2 {
    public boolean b(int focusDirection, boolean force, boolean refreshFocusEvents) {
        return false;
    }
}
