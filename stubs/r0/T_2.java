// Stand-in for Jetpack Compose (foundation.text.selection): TextFieldSelectionManager under its minified name: d the
// field's state, r the handle being dragged (n0.P_2, null for none), b the offset mapping; g() the drag position
// (null when none), k() the field's current value.
package r0;

public class T_2 {
    public n0.c0_2 d;
    public final androidx.compose.runtime.Z_2 r = androidx.compose.runtime.u_2.x(null);
    public final OffsetMapping b = new OffsetMapping();
    public N0.b_2 position;
    public final Value value = new Value();

    /** The field's value: b its selection (start in the high 32 bits, end in the low). */
    public static class Value {
        public long b;
    }

    /** The identity offset mapping: a maps an original offset to the shown one. */
    public static class OffsetMapping {
        public int a(int offset) {
            return offset;
        }
    }

    public N0.b_2 g() {
        return position;
    }

    public Value k() {
        return value;
    }
}
