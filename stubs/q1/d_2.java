// Stand-in for Jetpack Compose (ui.text): AnnotatedString.Builder under its minified name; it keeps
// the text, styles are plain values that do nothing.
package q1;

public class d_2 {
    /** The text built so far. */
    public final StringBuilder x = new StringBuilder();
    private final StringBuilder text = x;
    /** The annotations (paragraph styles, string annotations, links) added over ranges. */
    public final java.util.ArrayList z = new java.util.ArrayList();

    public d_2() {
    }

    public d_2(int capacity) {
    }

    /** append(String) */
    public void b(String s) {
        text.append(s);
    }

    /** append(AnnotatedString) */
    public void c(g_2 s) {
        text.append(s.y);
    }

    /** pushStyle: the index to pop with d. */
    public int e(Object style) {
        return 0;
    }

    /** pop */
    public void d(int index) {
    }

    /** addStyle(style, start, end) */
    public void a(Object style, int start, int end) {
    }

    /** toAnnotatedString */
    public g_2 f() {
        return new g_2(text.toString());
    }
}
