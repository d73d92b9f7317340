// Stand-in for Jetpack Compose: an R8-merged lambda. Kind 2 is a text field's onValueChange, which
// writes the typed text into the state it was made with.
package Z0;

public class x_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final int kind;
    private final Object state;

    public x_2() {
        this(0, null);
    }

    public x_2(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            ((androidx.compose.runtime.Z_2<Object>) state).setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
