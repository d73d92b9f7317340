// Stand-in for Jetpack Compose (ui.text.font): a FontFamily made from one loaded typeface.
package u1;

public class w_2 extends u1.i_2 {
    public final Object typeface;

    public w_2() {
        this(null);
    }

    public w_2(Object typeface) {
        this.typeface = typeface;
    }
}
