// Stand-in for Jetpack Compose (foundation.lazy.grid): LazyGridInterval under its minified name:
// one run of grid items with its span, the content type of item i and the composable content of
// item i.
package j0;

public class f_2 {
    public final Object span;
    public final Object type;
    public final Object item;

    public f_2(Object span, Object type, Object item) {
        this.span = span;
        this.type = type;
        this.item = item;
    }
}
