// Stand-in for Jetpack Compose (ui.text): the span fromHtml leaves for an <annotation> tag.
package q1;

public class k_2 {
    /** The annotation's tag and value. */
    public String a;
    public String b;
}
