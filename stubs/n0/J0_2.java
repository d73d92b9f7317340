// Stand-in for Jetpack Compose (foundation.text): TextLayoutResultProxy under its minified name: a the layout result;
// d maps a position in the decoration box to one in the inner text field (the stand-in lays out no padding, so
// the same).
package n0;

public class J0_2 {
    public q1.O_2 a = new q1.O_2();

    public long d(long position) {
        return position;
    }
}
