// Stand-in for Jetpack Compose (ui.text): MultiParagraph under its minified name. The stand-in runtime lays out no
// text: every offset is on line 0, whose top (f) and bottom (b) are 0.
package q1;

public class x_2 {
    public int d(int offset) {
        return 0;
    }

    public float f(int line) {
        return 0f;
    }

    public float b(int line) {
        return 0f;
    }
}
