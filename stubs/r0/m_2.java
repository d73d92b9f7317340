// Stand-in for Jetpack Compose (foundation.text.selection): Selection under its minified name: a its start anchor,
// b its end anchor, c whether the handles are crossed.
package r0;

public final class m_2 {
    public final l_2 a;
    public final l_2 b;
    public final boolean c;

    public m_2(l_2 start, l_2 end, boolean handlesCrossed) {
        this.a = start;
        this.b = end;
        this.c = handlesCrossed;
    }
}
