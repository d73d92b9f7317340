// Stand-in for Jetpack Compose (foundation.text.selection): Selection.AnchorInfo under its minified name: a the text
// direction at the anchor, b its offset, c the id of the selectable it is in.
package r0;

public final class l_2 {
    public final B1.j a;
    public final int b;
    public final long c;

    public l_2(B1.j direction, int offset, long selectableId) {
        this.a = direction;
        this.b = offset;
        this.c = selectableId;
    }
}
