// Stand-in for Jetpack Compose.
package q1;

public class t_2 {
    /** The tag handler fromHtml is given; tags it does not know are left out, as Html does by default. */
    public static final android.text.Html.TagHandler a = (opening, tag, output, xmlReader) -> { };
    public static long b(int p0, int p1) {
        return 0L;
    }
}
