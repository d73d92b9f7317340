// Stand-in for Jetpack Compose (ui.text.input): TextFieldValue under its minified name: the annotated
// text a, the selection b (a packed text range) and the composition c (null when none).
package v1;

public class v_2 {
    public final q1.g_2 a;
    public final long b;
    public Object c;

    public v_2() {
        this(new q1.g_2(""), 0L, null);
    }

    public v_2(Object text, long selection, Object composition) {
        this.a = (q1.g_2) text;
        this.b = selection;
        this.c = composition;
    }
}
