// Stand-in for Jetpack Compose (foundation.text.selection): SelectionLayout under its minified name: A the info of the
// selectable being changed, y whether the start handle moves, n how the handles stand.
package o4;

public class o_2 {
    public Object A;
    public boolean y;

    public r0.i_2 n() {
        androidx.recyclerview.widget.n_2 info = (androidx.recyclerview.widget.n_2) A;
        return info.b < info.c ? r0.i_2.NOT_CROSSED : info.b > info.c ? r0.i_2.CROSSED : r0.i_2.COLLAPSED;
    }
}
