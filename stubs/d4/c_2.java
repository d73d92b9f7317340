// Stand-in for Jetpack Compose (ui.text.input): EditProcessor under its minified name: y is the
// current text field value, z the edit buffer built from it.
package d4;

public class c_2 {
    public v1.v_2 y;
    public v1.h_2 z;

    public c_2(int mask) {
    }
}
