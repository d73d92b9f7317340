// Stand-in for Jetpack Compose (ui.layout): the layoutId of a measurable under its minified name: the id
// its parent data carries, or null.
package androidx.compose.ui.layout;

public final class a_2 {
    private a_2() {
    }

    /** Parent data that carries a layout id. */
    public interface LayoutIdParentData {
        Object getLayoutId();
    }

    public static Object a(d1.J measurable) {
        Object data = measurable.w();
        return data instanceof LayoutIdParentData ? ((LayoutIdParentData) data).getLayoutId() : null;
    }
}
