// Stand-in for Jetpack Compose (foundation.text.selection): the lazy boundary anchor of a selection adjustment: the
// anchor at the current offset, or at the other handle's offset when the selection would be left empty there.
package r0;

public final class o_2 implements kotlin.jvm.functions.Function0 {
    public final androidx.recyclerview.widget.n_2 info;
    public final int currentOffset;
    public final int otherOffset;
    public final o4.o_2 layout;
    public final kotlin.Lazy currentLine;

    public o_2(androidx.recyclerview.widget.n_2 info, int currentOffset, int otherOffset, o4.o_2 layout, kotlin.Lazy currentLine) {
        this.info = info;
        this.currentOffset = currentOffset;
        this.otherOffset = otherOffset;
        this.layout = layout;
        this.currentLine = currentLine;
    }

    @Override
    public Object invoke() {
        return info.b(currentOffset == otherOffset ? otherOffset : currentOffset);
    }
}
