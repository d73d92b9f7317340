// Stand-in for Jetpack Compose (ui.text): AnnotatedString's range (Builder.MutableRange) under its
// minified name: an item (span style, paragraph style or annotation) from start to end with a tag;
// a(end) gives the range closed at end when it is still open (toRange).
package q1;

public class c_2<T> {
    public final T item;
    public final int start;
    public final int end;
    public final String tag;

    public c_2() {
        this(null, 0, 0, "");
    }

    public c_2(T item, int start, int end, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /** The Kotlin default-argument form: bit 8 of mask leaves the tag empty. */
    public c_2(T item, int start, int end, int mask) {
        this(item, start, end, "");
    }

    public c_2<T> a(int defaultEnd) {
        return new c_2<>(item, start, end == Integer.MIN_VALUE ? defaultEnd : end, tag);
    }
}
