// Stand-in for Jetpack Compose (foundation.lazy.layout): IntervalList.Interval under its minified name:
// the start index a, the size b and the content c of one interval.
package androidx.compose.foundation.lazy.layout;

public final class h_2 {
    public final int a;
    public final int b;
    public final o_2 c;

    public h_2(int startIndex, int size, o_2 value) {
        this.a = startIndex;
        this.b = size;
        this.c = value;
    }
}
