// Stand-in for Jetpack Compose (ui.text): TextLayoutResult under its minified name. The stand-in runtime lays out
// no text, so a result has one empty line at the origin: b its paragraph, d/e a line's left/right, i the word
// around an offset (packed start and end), a the direction of the text at an offset.
package q1;

public class O_2 {
    public q1.x_2 b = new q1.x_2();

    public long i(int offset) {
        return ((long) offset << 32) | (offset & 0xFFFFFFFFL);
    }

    public B1.j a(int offset) {
        return B1.j.LTR;
    }

    public float d(int line) {
        return 0f;
    }

    public float e(int line) {
        return 0f;
    }
}
