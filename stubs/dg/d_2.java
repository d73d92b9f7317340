// Stand-in for Jetpack Compose (foundation.lazy.layout): the range of item indices near the viewport, under its
// minified name: a the first index, b the last.
package dg;

public final class d_2 {
    public final int a;
    public final int b;

    public d_2(int first, int last) {
        this.a = first;
        this.b = last;
    }
}
