// Stand-in for Jetpack Compose (foundation.lazy.layout): NearestRangeKeyIndexMap under its minified name: the keys of
// the items in the range near the viewport, by index.
package N9;

public final class a_2 {
    public final dg.d_2 range;
    public final j0.h_2 content;

    public a_2(dg.d_2 range, j0.h_2 content) {
        this.range = range;
        this.content = content;
    }
}
