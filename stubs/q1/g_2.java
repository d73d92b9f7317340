// Stand-in for Jetpack Compose (ui.text): AnnotatedString under its minified name; y is its text,
// and text calls show toString(). It is the same string that the code also calls
// app.ui.text.DefectClickHandler.
package q1;

public class g_2 extends app.ui.text.DefectClickHandler {
    public static int B;
    public final String y;
    public q1.g_2 a;

    public g_2() {
        this("");
    }

    public g_2(String text, Object spanStyles) {
        this(text);
    }

    public g_2(String text) {
        super(text);
        y = text;
    }

    @Override
    public String toString() {
        return y;
    }
}
