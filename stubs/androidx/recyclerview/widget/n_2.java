// Stand-in for Jetpack Compose (foundation.text.selection): SelectableInfo under a minified name R8 placed in this
// package: a the selectable's id, b the raw start offset, c the raw end offset, d the previous offset (-1 for
// none), e its text layout result; b(offset) the anchor at an offset.
package androidx.recyclerview.widget;

public class n_2 {
    public long a;
    public int b;
    public int c;
    public int d = -1;
    public Object e;

    public r0.l_2 b(int offset) {
        return new r0.l_2(((q1.O_2) e).a(offset), offset, a);
    }
}
