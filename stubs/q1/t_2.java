// Stand-in for Jetpack Compose.
package q1;

public class t_2 {
    /** The tag handler fromHtml is given; tags it does not know are left out, as Html does by default. */
    public static final android.text.Html.TagHandler a = (opening, tag, output, xmlReader) -> { };
    /** TextRange(start, end), packed: start in the upper 32 bits, end in the lower. */
    public static long b(int p0, int p1) {
        return ((long) p0 << 32) | (p1 & 0xffffffffL);
    }
}
