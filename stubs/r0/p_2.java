// Stand-in for Jetpack Compose (foundation.text.selection): the lazy line lookup of a selection adjustment: the line
// of the text layout the offset is on.
package r0;

public final class p_2 implements kotlin.jvm.functions.Function0 {
    public final int offset;
    public final androidx.recyclerview.widget.n_2 info;

    public p_2(int offset, androidx.recyclerview.widget.n_2 info) {
        this.offset = offset;
        this.info = info;
    }

    @Override
    public Object invoke() {
        return ((q1.O_2) info.e).b.d(offset);
    }
}
