// Stand-in for Jetpack Compose (foundation.text): the text field state's callbacks under the word
// name this app's code uses. Kind 3 hands a new value on to the field's onValueChange; kind 2
// takes the keyboard action, which no field here handles.
package n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandleDragCallback implements Function1<Object, Unit> {
    private final TextFieldState state;
    private final int kind;

    public HandleDragCallback(TextFieldState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 3) {
            state.onValueChange.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
