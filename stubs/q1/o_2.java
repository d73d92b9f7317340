// Stand-in for Jetpack Compose (ui.text): the span fromHtml leaves for a list item.
package q1;

public class o_2 {
    /** The list item's style and its nesting level. */
    public q1.m_2 a;
    public int b;
}
